/*
 * Declares the views and the one bindable variable of the child-feature row layout, and provides
 * the static ways to create the binding. The inflate overloads inflate the layout
 * feature_amentity_child_feature_view_holder. The bind overloads attach to a view that is already
 * inflated. Each shorter overload passes DataBindingUtil's default component to a deprecated
 * overload that takes the component as an Object. A subclass supplies the five view references
 * through the constructor and implements setChildFeatureModel.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;

public abstract class FeatureAmentityChildFeatureViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addChild;
    @NonNull
    public final LinearLayout featureInfoLayout;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final ImageView websitesImageView;
    @NonNull
    public final TextView websitesTextView;
    /**
     * The model a subclass stores on set. It stays null until a model is assigned.
     */
    @Bindable
    protected ChildFeatureModel mChildFeatureModel;

    /**
     * The view arguments must be given in this order. The fields are final, so they cannot be
     * replaced after construction.
     */
    protected FeatureAmentityChildFeatureViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addChild, LinearLayout featureInfoLayout, RelativeLayout layout,
        ImageView websitesImageView, TextView websitesTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addChild = addChild;
        this.featureInfoLayout = featureInfoLayout;
        this.layout = layout;
        this.websitesImageView = websitesImageView;
        this.websitesTextView = websitesTextView;
    }
    /**
     * A subclass must store the model and schedule a rebind. The getter below only returns the
     * stored value.
     */
    public abstract void setChildFeatureModel(@Nullable ChildFeatureModel ChildFeatureModel);
    @Nullable
    public ChildFeatureModel getChildFeatureModel() {
        return mChildFeatureModel;
    }

    @NonNull
    public static FeatureAmentityChildFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default set in DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureAmentityChildFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. The cast holds because
        // the layout resource is tied to this binding type.
        return (FeatureAmentityChildFeatureViewHolderBinding)ViewDataBinding.<FeatureAmentityChildFeatureViewHolderBinding>inflateInternal(inflater, R.layout.feature_amentity_child_feature_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static FeatureAmentityChildFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureAmentityChildFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return (FeatureAmentityChildFeatureViewHolderBinding)ViewDataBinding.<FeatureAmentityChildFeatureViewHolderBinding>inflateInternal(inflater, R.layout.feature_amentity_child_feature_view_holder, null, false, component);
    }
    @NonNull
    public static FeatureAmentityChildFeatureViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureAmentityChildFeatureViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds this layout's views. The cast depends on that view
        // having been inflated from feature_amentity_child_feature_view_holder.
        return (FeatureAmentityChildFeatureViewHolderBinding)bind(component, view, R.layout.feature_amentity_child_feature_view_holder);
    }
}
