/*
 * Binds the child feature image gallery layout, locating its pager, dismiss button and root layout
 * in a 3-slot array. A FeatureModel arrives through setVariable or setChildFeature and is kept in
 * a field, but executeBindings only clears the dirty flags and writes nothing to any view.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualalix.connect.R;

public class ChildFeatureImageGalleryFragmentBindingImpl extends ChildFeatureImageGalleryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The pager and the dismiss button are found by id in slots 1 and 2; slot 0 holds the root
     * layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ChildthumbnailViewPager, 1);
        sViewsWithIds.put(R.id.ChildthumbnailDismissButton, 2);
    }

    public ChildFeatureImageGalleryFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChildFeatureImageGalleryFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views in the order the superclass constructor expects: the button from slot 2,
        // the pager from slot 1 and the root layout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.qualalix.connect_common.baseclasses.ViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.thumbnailViewPagerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; no code in this class tests individual bits, only whether any bit
                // is set.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated variable id of childFeature
        if (26 == variableId) {
            setChildFeature((com.qualalix.qualalix_features.FeatureModel) variable);
        }
        else {
            // For any other id the result stays false, which tells the caller this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildFeature(@Nullable com.qualalix.qualalix_features.FeatureModel ChildFeature) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mChildFeature = ChildFeature;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it is what stops hasPendingBindings reporting
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
