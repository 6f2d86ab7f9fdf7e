/*
 * Declares the view references for the nested_child_feature_detail layout and the static ways to
 * obtain a binding for it. A subclass maps the layout and passes nine views to the constructor,
 * which stores them in public final fields. inflate builds the view tree from the layout resource,
 * while bind wraps a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.qualalix.connect.databinding;

import android.view.View;

public abstract class NestedChildFeatureDetailBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView categoryShownIndicator;
    public final android.widget.TextView categoryTextView;
    public final com.qualalix.connect_common.baseclasses.RecyclerView imageGridRecyclerView;
    public final android.widget.LinearLayout layout;
    public final android.widget.LinearLayout photosGalleryLayout;
    public final android.widget.ImageView thumbnail;
    public final android.widget.ImageButton thumbnailDismissButton;
    public final com.qualalix.connect_common.baseclasses.ViewPager thumbnailViewPager;
    public final android.widget.RelativeLayout thumbnailViewPagerLayout;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
     * views are stored exactly as given, with no null checks.
     */
    protected NestedChildFeatureDetailBinding(Object bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView categoryShownIndicator
        , android.widget.TextView categoryTextView
        , com.qualalix.connect_common.baseclasses.RecyclerView imageGridRecyclerView
        , android.widget.LinearLayout layout
        , android.widget.LinearLayout photosGalleryLayout
        , android.widget.ImageView thumbnail
        , android.widget.ImageButton thumbnailDismissButton
        , com.qualalix.connect_common.baseclasses.ViewPager thumbnailViewPager
        , android.widget.RelativeLayout thumbnailViewPagerLayout
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.categoryShownIndicator = categoryShownIndicator;
        this.categoryTextView = categoryTextView;
        this.imageGridRecyclerView = imageGridRecyclerView;
        this.layout = layout;
        this.photosGalleryLayout = photosGalleryLayout;
        this.thumbnail = thumbnail;
        this.thumbnailDismissButton = thumbnailDismissButton;
        this.thumbnailViewPager = thumbnailViewPager;
        this.thumbnailViewPagerLayout = thumbnailViewPagerLayout;
    }

    /**
     * Inflates the layout with root as its parent and attaches the result to root only when
     * attachToRoot is true.
     */
    public static NestedChildFeatureDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NestedChildFeatureDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast expects this layout id to yield a NestedChildFeatureDetailBinding subclass.
        return (NestedChildFeatureDetailBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.qualalix.connect.R.layout.nested_child_feature_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned binding's
     * root view to a container itself.
     */
    public static NestedChildFeatureDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NestedChildFeatureDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NestedChildFeatureDetailBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.qualalix.connect.R.layout.nested_child_feature_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, passing this layout's id so the binding is built for
     * nested_child_feature_detail.
     */
    public static NestedChildFeatureDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NestedChildFeatureDetailBinding bind(android.view.View view, Object bindingComponent) {
        return (NestedChildFeatureDetailBinding)bind(bindingComponent, view, com.qualalix.connect.R.layout.nested_child_feature_detail);
    }
}
