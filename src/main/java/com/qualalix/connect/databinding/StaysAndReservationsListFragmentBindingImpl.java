/*
 * Binds a fragment layout whose root RelativeLayout holds an EmptyListView and a RecyclerView. It
 * pushes an empty-state text, a drawable id and a controller into the EmptyListView, and a theme
 * background onto the root. Each setter stores its value, marks one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and applies
 * only the parts whose bits are set. invalidateAll sets the one bit that every check in
 * executeBindings includes, so the constructor's call makes the first pass apply everything.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.customviews.EmptyListView;

public class StaysAndReservationsListFragmentBindingImpl extends StaysAndReservationsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the RecyclerView's id to slot 2 of the bindings array that the private constructor
        // reads; slot 0 holds the root and slot 1 the EmptyListView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myStaysRecyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StaysAndReservationsListFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root for 3 views (slots 0 to 2) before the private constructor unpacks
        // them into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StaysAndReservationsListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qualalix.connect_common.customviews.EmptyListView) bindings[1]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[2]
            );
        this.emptyListView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet each mask in executeBindings (0xc, 0xa, 0x9 and 0x8)
                // contains it, so the next pass reapplies the controller, drawable, text and
                // background.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setEmptyListTextResId((java.lang.String) variable);
        }
        else if (33 == variableId) {
            // The setter takes an int, so a null passed for this id fails when the Integer is
            // unboxed.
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
    public void setEmptyListTextResId(@Nullable java.lang.String EmptyListTextResId) {
        this.mEmptyListTextResId = EmptyListTextResId;
        synchronized(this) {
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
    public void setEmptyViewController(@Nullable com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyViewController) {
        this.mEmptyViewController = EmptyViewController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass marks a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyListTextResId = mEmptyListTextResId;
        int emptyListDrawableResId = mEmptyListDrawableResId;
        com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController emptyViewController = mEmptyViewController;

        // Example: after only setEmptyListTextResId the flags are 0x1; 0x1 & 0xc and 0x1 & 0xa are
        // 0, while 0x1 & 0x9 is 1, so only SetNoDataText runs.
        if ((dirtyFlags & 0xcL) != 0) {
            EmptyListView.SetController(this.emptyListView, emptyViewController);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            EmptyListView.SetNoDataDrawable(this.emptyListView, emptyListDrawableResId);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            EmptyListView.SetNoDataText(this.emptyListView, emptyListTextResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The background colour is read from ThemeUtility only on a full invalidation (bit
            // 0x8), so a theme change shows after invalidateAll, not after a setter.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
