/*
 * Binds the nested feature detail layout, which has no data variables. The constructor maps eleven
 * views, gives nine of them to the parent, and keeps the root background layout and a sub text
 * view itself. The binding pass does one thing: when invalidateAll has set bit 0x1, it colours the
 * sub text with the theme's sub text colour.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class NestedChildFeatureDetailBindingImpl extends NestedChildFeatureDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id table places nine views in slots 2–10; slots 0 and 1 come from layout tags.
        sViewsWithIds.put(R.id.thumbnailViewPagerLayout, 2);
        sViewsWithIds.put(R.id.thumbnailViewPager, 3);
        sViewsWithIds.put(R.id.thumbnailDismissButton, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.categoryTextView, 7);
        sViewsWithIds.put(R.id.categoryShownIndicator, 8);
        sViewsWithIds.put(R.id.photosGalleryLayout, 9);
        sViewsWithIds.put(R.id.imageGridRecyclerView, 10);
    }
    private final android.widget.LinearLayout backgroundLayout;
    private final android.widget.TextView subTextView;

    public NestedChildFeatureDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for eleven slots, 0 to 10, covering the id table plus the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NestedChildFeatureDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.qualalix.connect_common.baseclasses.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // backgroundLayout and subTextView are the two tagged views. Their tags are cleared once
        // they are held in fields, and executeBindings writes only to subTextView.
        this.backgroundLayout = (android.widget.LinearLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.subTextView = (android.widget.TextView) bindings[1];
        this.subTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. The constructor sets it, so the first pass applies the
                // colour.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so nothing is stored and every id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, and the colour is read from ThemeUtility again on each
        // such pass.
        if ((dirtyFlags & 0x1L) != 0) {

            this.subTextView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
