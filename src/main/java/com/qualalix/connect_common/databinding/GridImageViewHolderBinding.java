package com.qualalix.connect_common.databinding;

import android.view.View;

/**
 * Holds the views of grid_image_view_holder: one cell of an image grid, with the "+N" count over
 * the last one.
 */
public abstract class GridImageViewHolderBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView gridImageView;
    public final android.widget.TextView howManyLeftTextView;

    protected GridImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView gridImageView
        , android.widget.TextView howManyLeftTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridImageView = gridImageView;
        this.howManyLeftTextView = howManyLeftTextView;
    }
}
