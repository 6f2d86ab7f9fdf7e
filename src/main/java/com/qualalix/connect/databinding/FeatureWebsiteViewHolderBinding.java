/*
 * Declares the three views and the bindable WebsiteModel of a website row, and leaves the model
 * setter to the implementing class. Instances come from inflating the row layout or from binding
 * an existing view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;

public abstract class FeatureWebsiteViewHolderBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout layout;
    public final android.widget.ImageView websitesImageView;
    public final android.widget.TextView websitesTextView;
    /**
     * Marked bindable so the implementing setter can announce changes through
     * notifyPropertyChanged.
     */
    @Bindable
    protected WebsiteModel mWebsiteModel;

    /**
     * The subclass supplies the three views already found and cast; this constructor only stores
     * them.
     */
    protected FeatureWebsiteViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layout, android.widget.ImageView websitesImageView, android.widget.TextView websitesTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.websitesImageView = websitesImageView;
        this.websitesTextView = websitesTextView;
    }
    /**
     * The implementing class stores the model and schedules a rebind instead of writing the title
     * at once.
     */
    public abstract void setWebsiteModel(com.qualalix.core_sdk.commonmodels.WebsiteModel WebsiteModel);
    public com.qualalix.core_sdk.commonmodels.WebsiteModel getWebsiteModel() {
        return mWebsiteModel;
    }
    public static FeatureWebsiteViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureWebsiteViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Both inflate paths end in inflateInternal with the same row layout id, differing only in
        // parent and attach flag.
        return ViewDataBinding.<FeatureWebsiteViewHolderBinding>inflateInternal(inflater, R.layout.feature_website_view_holder, root, attachToRoot, bindingComponent);
    }
    public static FeatureWebsiteViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureWebsiteViewHolderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FeatureWebsiteViewHolderBinding>inflateInternal(inflater, R.layout.feature_website_view_holder, null, false, bindingComponent);
    }
    public static FeatureWebsiteViewHolderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureWebsiteViewHolderBinding bind(View view, Object bindingComponent) {
        // Attaches to a view already inflated from the row layout rather than creating new views.
        return (FeatureWebsiteViewHolderBinding)bind(bindingComponent, view, R.layout.feature_website_view_holder);
    }
}
