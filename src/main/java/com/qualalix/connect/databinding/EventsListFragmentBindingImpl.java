/*
 * Binds the events list screen: a root RelativeLayout with a themed background, an EmptyListView
 * and a RecyclerView. Three variables feed the empty view: its text resource, its drawable
 * resource and its controller. Each has its own dirty bit (0x1, 0x2 and 0x4), and invalidateAll
 * sets 0x8 for a full refresh. executeBindings takes the bits under the lock and calls only the
 * EmptyListView helpers whose bit, or the full-refresh bit, is set. The RecyclerView has no bound
 * values, so this class only locates it.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.customviews.EmptyListView;

public class EventsListFragmentBindingImpl extends EventsListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView has no binding tag, so it is found by its id and stored in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventsRecyclerView, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EventsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the EmptyListView found by tag, and 2 is the
        // RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EventsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyListView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.emptyListView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. Every branch in executeBindings tests a mask
                // that contains 0x8, so nothing is lost.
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
            // The argument is unboxed from Integer, so a null variable for ids 34 or 33 fails with
            // a NullPointerException instead of clearing the value.
            setEmptyListTextResId((Integer) variable);
        }
        else if (33 == variableId) {
            setEmptyListDrawableResId((Integer) variable);
        }
        else if (36 == variableId) {
            setEmptyViewController((EmptyListView.EmptyListViewController) variable);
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
            // Bit 0x1 drives only the SetNoDataText call below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEmptyListDrawableResId(int EmptyListDrawableResId) {
        this.mEmptyListDrawableResId = EmptyListDrawableResId;
        synchronized(this) {
            // Bit 0x2 drives only the SetNoDataDrawable call below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEmptyViewController(@Nullable EmptyListView.EmptyListViewController EmptyViewController) {
        this.mEmptyViewController = EmptyViewController;
        synchronized(this) {
            // Bit 0x4 drives only the SetController call below.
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
        // The fields are read once into locals, so each helper call uses the values seen at the
        // start of this pass.
        int emptyListTextResId = mEmptyListTextResId;
        int emptyListDrawableResId = mEmptyListDrawableResId;
        EmptyListView.EmptyListViewController emptyViewController = mEmptyViewController;

        // Each mask is one variable's bit plus 0x8: 0xc is 0x4 plus 0x8, 0xa is 0x2 plus 0x8, and
        // 0x9 is 0x1 plus 0x8. For example, after only setEmptyListDrawableResId the flags are
        // 0x2, so only SetNoDataDrawable runs. After invalidateAll all three helpers run, with
        // whatever the fields hold at that point.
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
            // The themed background is applied only on a full refresh, so a theme change shows
            // only after invalidateAll.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
