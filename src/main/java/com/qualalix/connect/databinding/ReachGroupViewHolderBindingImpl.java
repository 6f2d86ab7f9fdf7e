/*
 * Binds a reach group row: the group's label goes into the text view, which takes the app header
 * color, and a divider view takes the app sub-text color as its background. setReachGroup and
 * invalidateAll set dirty bits and request a rebind. executeBindings clears them and applies the
 * label on either bit and the colors on a full invalidate only.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class ReachGroupViewHolderBindingImpl extends ReachGroupViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // textLayout is found by id only and sits in slot 3; slots 0 to 2 are the root, the text
        // view and the divider.
        sViewsWithIds.put(R.id.textLayout, 3);
    }
    // views
    private final android.view.View mboundView2;

    public ReachGroupViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReachGroupViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone drives both the color block and, through mask 0x3, the label block.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged is accepted; other ids return false.
        if (72 == variableId) {
            setReachGroup((com.qualalix.qualalix_places.ReachGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReachGroup(com.qualalix.qualalix_places.ReachGroupModel ReachGroup) {
        this.mReachGroup = ReachGroup;
        synchronized(this) {
            // Bit 0x1 refreshes the label only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
            // Copied and cleared under one lock, so a setter racing this pass keeps its bit for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualalix.qualalix_places.ReachGroupModel reachGroup = mReachGroup;
        java.lang.String reachGroupLabel = null;

        // A null group leaves the label null, and that null is what the text view receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reachGroup != null) {
                    // read reachGroup.mLabel
                    reachGroupLabel = reachGroup.mLabel;
                }
        }
        // Colors are reapplied only on 0x2, never on a group change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetAppSubTextColor()));
            this.textView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetAppHeaderTextColor());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, reachGroupLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reachGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
