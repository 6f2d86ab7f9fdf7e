package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.customviews.EmptyListView;

/**
 * The views of events_list_fragment that the binding finds, in the order its subclass passes them,
 * and the bindable variables; the subclass writes the values into the views.
 */
public abstract class EventsListFragmentBinding extends ViewDataBinding {
    public final EmptyListView emptyListView;
    public final RecyclerView eventsRecyclerView;
    @Bindable
    protected int mEmptyListTextResId;
    @Bindable
    protected int mEmptyListDrawableResId;
    @Bindable
    protected EmptyListView.EmptyListViewController mEmptyViewController;

    protected EventsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyListView emptyListView
        , RecyclerView eventsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListView = emptyListView;
        this.eventsRecyclerView = eventsRecyclerView;
    }

    public abstract void setEmptyListTextResId(int EmptyListTextResId);

    public abstract void setEmptyListDrawableResId(int EmptyListDrawableResId);

    public abstract void setEmptyViewController(EmptyListView.EmptyListViewController EmptyViewController);
}
