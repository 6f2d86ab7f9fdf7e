package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of child_feature_image_gallery_fragment that the binding finds, in the order its
 * subclass passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class ChildFeatureImageGalleryFragmentBinding extends ViewDataBinding {
    public final android.widget.ImageButton ChildthumbnailDismissButton;
    public final com.qualalix.connect_common.baseclasses.ViewPager ChildthumbnailViewPager;
    public final android.widget.RelativeLayout thumbnailViewPagerLayout;
    @Bindable
    protected com.qualalix.qualalix_features.FeatureModel mChildFeature;

    protected ChildFeatureImageGalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ChildthumbnailDismissButton
        , com.qualalix.connect_common.baseclasses.ViewPager ChildthumbnailViewPager
        , android.widget.RelativeLayout thumbnailViewPagerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChildthumbnailDismissButton = ChildthumbnailDismissButton;
        this.ChildthumbnailViewPager = ChildthumbnailViewPager;
        this.thumbnailViewPagerLayout = thumbnailViewPagerLayout;
    }

    public abstract void setChildFeature(com.qualalix.qualalix_features.FeatureModel ChildFeature);
}
