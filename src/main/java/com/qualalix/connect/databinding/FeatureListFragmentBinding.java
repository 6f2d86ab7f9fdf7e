/*
 * Gives the feature list screen typed access to its list and its empty-state view; the three
 * bindable fields configure the empty state, and each is set through its own abstract setter.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of feature_list_fragment that the binding finds, in the order its subclass passes
 * them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class FeatureListFragmentBinding extends ViewDataBinding {
    public final com.qualalix.connect_common.customviews.EmptyListView emptyListView;
    public final com.qualalix.connect_common.baseclasses.RecyclerView featureList;
    /**
     * Resource ids for the empty view's text and image; as int fields they read 0 until their
     * setters run.
     */
    @Bindable
    protected int mEmptyListTextResId;
    @Bindable
    protected int mEmptyListDrawableResId;
    @Bindable
    protected com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController mEmptyViewController;

    /**
     * The two views must be passed in field order; the binding component, root and local field
     * count go to ViewDataBinding unchanged.
     */
    protected FeatureListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qualalix.connect_common.customviews.EmptyListView emptyListView
        , com.qualalix.connect_common.baseclasses.RecyclerView featureList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListView = emptyListView;
        this.featureList = featureList;
    }

    public abstract void setEmptyListTextResId(int EmptyListTextResId);

    public abstract void setEmptyListDrawableResId(int EmptyListDrawableResId);

    public abstract void setEmptyViewController(com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyViewController);
}
