package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.core_sdk.MobileMenuModel;

/**
 * The views of explore_navigation_view_holder that the binding finds, in the order its subclass
 * passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class ExploreNavigationViewHolderBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout transLayout;
    public final TextView transportationText;
    @Bindable
    protected MobileMenuModel.NavigationModel mMobileMenu;

    protected ExploreNavigationViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RelativeLayout transLayout
        , TextView transportationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.transLayout = transLayout;
        this.transportationText = transportationText;
    }

    public abstract void setMobileMenu(MobileMenuModel.NavigationModel MobileMenu);
}
