package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of reach_group_view_holder that the binding finds, in the order its subclass passes
 * them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class ReachGroupViewHolderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layout;
    public final android.widget.RelativeLayout textLayout;
    public final android.widget.TextView textView;
    @Bindable
    protected com.qualalix.qualalix_places.ReachGroupModel mReachGroup;

    protected ReachGroupViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout
        , android.widget.RelativeLayout textLayout
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.textLayout = textLayout;
        this.textView = textView;
    }

    public abstract void setReachGroup(com.qualalix.qualalix_places.ReachGroupModel ReachGroup);
}
