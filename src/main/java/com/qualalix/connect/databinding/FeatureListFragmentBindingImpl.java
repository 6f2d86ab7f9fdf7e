/*
 * Binds a fragment layout that holds an EmptyListView and a RecyclerView. Three variables (a text
 * resource id, a drawable resource id and a controller) go into the EmptyListView, and a theme
 * background color goes onto the root. Each setter stores its value, ORs in its own dirty bit (0x1
 * text, 0x2 drawable, 0x4 controller), notifies listeners and schedules a rebind. invalidateAll
 * sets bit 0x8 instead. executeBindings copies and clears the bits under the lock, then runs each
 * adapter only when its own bit or 0x8 is present, so a full invalidation reapplies everything.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;

public class FeatureListFragmentBindingImpl extends FeatureListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView is located by id. The root at slot 0 and the empty list view at
        // slot 1 are found by their binding tags.
        sViewsWithIds.put(R.id.featureList, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FeatureListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, empty list view at 1, list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qualalix.connect_common.customviews.EmptyListView) bindings[1]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[2]
            );
        this.emptyListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8. Setting only this bit therefore
                // makes the next pass run all four view updates, including the first one after
                // construction.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than 34, 33 or 36 leaves the binding unchanged and returns false, so the
        // caller learns the variable does not belong to this layout. The two resource setters take
        // int, so a null Integer throws when it is unboxed.
        if (34 == variableId) {
            setEmptyListTextResId((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setEmptyListDrawableResId((java.lang.Integer) variable);
        }
        else if (36 == variableId) {
            setEmptyViewController((com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyListTextResId(int EmptyListTextResId) {
        this.mEmptyListTextResId = EmptyListTextResId;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees it. Several setters
            // called before that pass merge their bits into a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEmptyListDrawableResId(int EmptyListDrawableResId) {
        this.mEmptyListDrawableResId = EmptyListDrawableResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEmptyViewController(com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyViewController) {
        this.mEmptyViewController = EmptyViewController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three fields are read outside the lock, so the pass applies whatever values are
        // stored at the moment it runs.
        int emptyListTextResId = mEmptyListTextResId;
        int emptyListDrawableResId = mEmptyListDrawableResId;
        com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController emptyViewController = mEmptyViewController;
        // 0xc is 0x8|0x4. Example: after only setEmptyViewController the flags are 0x4. Then 0x4 &
        // 0xc is nonzero while 0x4 & 0xa and 0x4 & 0x9 are zero, so only the controller is
        // reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            com.qualalix.connect_common.customviews.EmptyListView.SetController(this.emptyListView, emptyViewController);
        }
        // 0xa is 0x8|0x2, so the drawable is pushed after a drawable id change or a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            com.qualalix.connect_common.customviews.EmptyListView.SetNoDataDrawable(this.emptyListView, emptyListDrawableResId);
        }
        // 0x9 is 0x8|0x1, so the text is pushed after a text id change or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

            com.qualalix.connect_common.customviews.EmptyListView.SetNoDataText(this.emptyListView, emptyListTextResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The background depends on no variable, so only the 0x8 full-invalidation bit
            // reapplies it; it stays as first applied until invalidateAll is called again.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
