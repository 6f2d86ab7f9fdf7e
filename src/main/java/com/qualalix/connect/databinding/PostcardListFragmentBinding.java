/*
 * Exposes the postcard list screen's floating action menu, its list and its empty-state view, with
 * one bindable variable, the empty view's controller.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of postcard_list_fragment that the binding finds, in the order its subclass passes
 * them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class PostcardListFragmentBinding extends ViewDataBinding {
    /**
     * The create control is a CustomFloatingActionMenu rather than a plain button.
     */
    public final com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu createNewPostCard;
    public final com.qualalix.connect_common.customviews.EmptyListView emptyListView;
    public final com.qualalix.connect_common.baseclasses.RecyclerView postcardRecyclerView;
    /**
     * Unlike FeatureListFragmentBinding, there are no bindable text or image resource ids here;
     * only the controller is bound.
     */
    @Bindable
    protected com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController mEmptyListViewController;

    /**
     * Views must be passed in field order; the first three arguments go to ViewDataBinding
     * unchanged.
     */
    protected PostcardListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu createNewPostCard
        , com.qualalix.connect_common.customviews.EmptyListView emptyListView
        , com.qualalix.connect_common.baseclasses.RecyclerView postcardRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createNewPostCard = createNewPostCard;
        this.emptyListView = emptyListView;
        this.postcardRecyclerView = postcardRecyclerView;
    }

    public abstract void setEmptyListViewController(com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController);
}
