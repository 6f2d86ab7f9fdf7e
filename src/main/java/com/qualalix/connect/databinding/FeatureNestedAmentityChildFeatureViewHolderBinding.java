/*
 * Declares the views and the one bindable model of a nested child feature row, and leaves the
 * model setter to the implementing class. Callers get an instance in two ways. They inflate the
 * row layout through the inflate overloads, or they attach to an already inflated view through
 * bind. The overloads without a component argument forward the default component from
 * DataBindingUtil to the overloads that take one. The five view references are fixed at
 * construction, and the model is read back through getNestedChildFeatureModel.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel;

public abstract class FeatureNestedAmentityChildFeatureViewHolderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout featureInfoLayout;
    public final android.widget.RelativeLayout layout;
    public final android.widget.TextView websitesDescription;
    public final android.widget.ImageView websitesImageView;
    public final android.widget.TextView websitesTextView;
    /**
     * Marked bindable so a change can be announced to observers. The implementing class's setter
     * does this with notifyPropertyChanged.
     */
    @Bindable
    protected NestedChildFeatureModel mNestedChildFeatureModel;

    /**
     * The subclass supplies the views already found in the tree and cast; this constructor only
     * stores them.
     */
    protected FeatureNestedAmentityChildFeatureViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout featureInfoLayout, android.widget.RelativeLayout layout, android.widget.TextView websitesDescription, android.widget.ImageView websitesImageView, android.widget.TextView websitesTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureInfoLayout = featureInfoLayout;
        this.layout = layout;
        this.websitesDescription = websitesDescription;
        this.websitesImageView = websitesImageView;
        this.websitesTextView = websitesTextView;
    }
    /**
     * The implementing class stores the model and schedules a rebind rather than updating the
     * views immediately.
     */
    public abstract void setNestedChildFeatureModel(com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel NestedChildFeatureModel);
    public com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel getNestedChildFeatureModel() {
        return mNestedChildFeatureModel;
    }
    public static FeatureNestedAmentityChildFeatureViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the row to root, false uses root
        // only to build the row's layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureNestedAmentityChildFeatureViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FeatureNestedAmentityChildFeatureViewHolderBinding>inflateInternal(inflater, R.layout.feature_nested_amentity_child_feature_view_holder, root, attachToRoot, bindingComponent);
    }
    public static FeatureNestedAmentityChildFeatureViewHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureNestedAmentityChildFeatureViewHolderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent passed, the root's layout parameters from the layout are not applied
        // until the row is added to a container.
        return ViewDataBinding.<FeatureNestedAmentityChildFeatureViewHolderBinding>inflateInternal(inflater, R.layout.feature_nested_amentity_child_feature_view_holder, null, false, bindingComponent);
    }
    public static FeatureNestedAmentityChildFeatureViewHolderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeatureNestedAmentityChildFeatureViewHolderBinding bind(View view, Object bindingComponent) {
        // Binds an existing view hierarchy inflated from the row layout instead of inflating a new
        // one.
        return (FeatureNestedAmentityChildFeatureViewHolderBinding)bind(bindingComponent, view, R.layout.feature_nested_amentity_child_feature_view_holder);
    }
}
