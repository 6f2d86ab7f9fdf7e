/*
 * Binds a layout with no data variables, so its only binding work is applying a theme text color.
 * The constructor maps the view tree into an eleven-slot array. It keeps the root LinearLayout and
 * the TextView at slots 0 and 1, passes the other nine views to the base class, clears the tags
 * and calls invalidateAll. invalidateAll sets dirty bit 0x1 and schedules executeBindings. That
 * pass takes and clears the bits under the object lock and, if 0x1 was set, recolors the TextView
 * from ThemeUtility.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;

public class FeatureChildFeatureBindingImpl extends FeatureChildFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1 are absent
     * because those two views are found through their binding tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnailViewPagerLayout, 2);
        sViewsWithIds.put(R.id.thumbnailViewPager, 3);
        sViewsWithIds.put(R.id.thumbnailDismissButton, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.descriptionTextView, 7);
        sViewsWithIds.put(R.id.nestedChildFeaturesRecyclerView, 8);
        sViewsWithIds.put(R.id.photosGalleryLayout, 9);
        sViewsWithIds.put(R.id.imageGridRecyclerView, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public FeatureChildFeatureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length 11 covers slots 0 to 10, matching the highest index used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeatureChildFeatureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[10]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.qualalix.connect_common.baseclasses.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed so mapBindings could place this view at slot 0. Once the
        // reference is stored, it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this call the text color would not be applied until something else requested a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. After executeBindings runs, the flags
            // stay zero until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is tracked and no
        // change can request a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A bit set by a concurrent
            // invalidateAll after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setTextColor(ThemeUtility.GetSubTextColor());
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
