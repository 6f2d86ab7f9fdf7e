/*
 * Declares the profile screen binding: it exposes the screen's views as final fields, holds the
 * user account model that the bound expressions read, and offers static factories. The factories
 * inflate R.layout.profile_fragment or wrap a view already built from it. A subclass implements
 * setUserModel to store the model and trigger a rebind; getUserModel returns whatever was last
 * stored.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.view.View;

import com.qualalix.connect.R;

public abstract class ProfileFragmentBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView defaultProfileImage;
    public final android.widget.TextView notSignedInHeading;
    public final android.widget.LinearLayout notSignedInLayout;
    public final android.widget.TextView notSignedInMarketingMessage;
    public final com.qualalix.connect_common.baseclasses.RecyclerView profileActionRecyclerView;
    public final android.widget.RelativeLayout signInLayout;
    public final android.widget.LinearLayout signedInLayout;
    public final android.widget.TextView userProfileName;
    @Bindable
    protected com.qualalix.qualalix_useraccounts.UserAccountModel mUserModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views arrive already cast, in the order the subclass reads them from its bindings array.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView defaultProfileImage
        , android.widget.TextView notSignedInHeading
        , android.widget.LinearLayout notSignedInLayout
        , android.widget.TextView notSignedInMarketingMessage
        , com.qualalix.connect_common.baseclasses.RecyclerView profileActionRecyclerView
        , android.widget.RelativeLayout signInLayout
        , android.widget.LinearLayout signedInLayout
        , android.widget.TextView userProfileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultProfileImage = defaultProfileImage;
        this.notSignedInHeading = notSignedInHeading;
        this.notSignedInLayout = notSignedInLayout;
        this.notSignedInMarketingMessage = notSignedInMarketingMessage;
        this.profileActionRecyclerView = profileActionRecyclerView;
        this.signInLayout = signInLayout;
        this.signedInLayout = signedInLayout;
        this.userProfileName = userProfileName;
    }
    public abstract void setUserModel(com.qualalix.qualalix_useraccounts.UserAccountModel UserModel);
    public com.qualalix.qualalix_useraccounts.UserAccountModel getUserModel() {
        return mUserModel;
    }
    /**
     * Uses the default binding component; with attachToRoot false, root supplies only layout
     * parameters for the inflated view.
     */
    public static ProfileFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * These deprecated overloads accept an explicit binding component instead of the default one.
     */
    @Deprecated
    public static ProfileFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProfileFragmentBinding)android.databinding.ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the view is neither attached nor given parent layout
     * parameters.
     */
    public static ProfileFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ProfileFragmentBinding)android.databinding.ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, bindingComponent);
    }
    /**
     * Builds the binding for a view already inflated from profile_fragment, using the default
     * component.
     */
    public static ProfileFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (ProfileFragmentBinding)bind(bindingComponent, view, R.layout.profile_fragment);
    }
}
