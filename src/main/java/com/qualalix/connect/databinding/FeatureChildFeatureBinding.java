/*
 * Declares the views of the child-feature detail layout: a container, a description, two
 * RecyclerViews, a photo gallery layout and a thumbnail pager with its dismiss button. No
 * variables are bindable here, so a binding created through these methods only gives typed access
 * to the views. The inflate overloads inflate feature_child_feature, and the bind overloads attach
 * to a view that is already inflated. Each shorter overload passes DataBindingUtil's default
 * component to a deprecated overload that takes it as an Object.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.baseclasses.ViewPager;

public abstract class FeatureChildFeatureBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final RecyclerView imageGridRecyclerView;
    @NonNull
    public final RecyclerView nestedChildFeaturesRecyclerView;
    @NonNull
    public final LinearLayout photosGalleryLayout;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageButton thumbnailDismissButton;
    @NonNull
    public final ViewPager thumbnailViewPager;
    @NonNull
    public final RelativeLayout thumbnailViewPagerLayout;

    /**
     * A subclass passes the nine view references in this order. Since the fields are final, they
     * are fixed for the life of the binding.
     */
    protected FeatureChildFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView descriptionTextView, RecyclerView imageGridRecyclerView,
        RecyclerView nestedChildFeaturesRecyclerView, LinearLayout photosGalleryLayout,
        ImageView thumbnail, ImageButton thumbnailDismissButton, ViewPager thumbnailViewPager,
        RelativeLayout thumbnailViewPagerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.descriptionTextView = descriptionTextView;
        this.imageGridRecyclerView = imageGridRecyclerView;
        this.nestedChildFeaturesRecyclerView = nestedChildFeaturesRecyclerView;
        this.photosGalleryLayout = photosGalleryLayout;
        this.thumbnail = thumbnail;
        this.thumbnailDismissButton = thumbnailDismissButton;
        this.thumbnailViewPager = thumbnailViewPager;
        this.thumbnailViewPagerLayout = thumbnailViewPagerLayout;
    }

    @NonNull
    public static FeatureChildFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the result's root is already
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChildFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout resource is tied to this binding type.
        return (FeatureChildFeatureBinding)ViewDataBinding.<FeatureChildFeatureBinding>inflateInternal(inflater, R.layout.feature_child_feature, root, attachToRoot, component);
    }
    @NonNull
    public static FeatureChildFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChildFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the root view itself.
        return (FeatureChildFeatureBinding)ViewDataBinding.<FeatureChildFeatureBinding>inflateInternal(inflater, R.layout.feature_child_feature, null, false, component);
    }
    @NonNull
    public static FeatureChildFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChildFeatureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from feature_child_feature for the cast to hold.
        return (FeatureChildFeatureBinding)bind(component, view, R.layout.feature_child_feature);
    }
}
