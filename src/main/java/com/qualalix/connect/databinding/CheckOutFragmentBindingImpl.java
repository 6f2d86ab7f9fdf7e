/*
 * Styles the check-out screen from theme colours and a few fixed values. The constructor maps the
 * inflated tree into a 15-slot array, forwards the named views to the superclass, clears their
 * lookup tags and calls invalidateAll to set the single dirty bit and request a rebind.
 * executeBindings then takes and clears that bit under the lock and, when it was set, applies the
 * backgrounds and tints and the date picker's heading, mode, colours and clickable state. With no
 * variables or observed fields, values are read again only after another invalidateAll.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualalix.connect.R;

public class CheckOutFragmentBindingImpl extends CheckOutFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 14 hold views that are only exposed, not styled; slots 0 to 5 hold the six views
     * that executeBindings touches.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeImage, 6);
        sViewsWithIds.put(R.id.toolBarFrame, 7);
        sViewsWithIds.put(R.id.toolBar, 8);
        sViewsWithIds.put(R.id.brandLogoImageView, 9);
        sViewsWithIds.put(R.id.checkOutBelow, 10);
        sViewsWithIds.put(R.id.placeTextView, 11);
        sViewsWithIds.put(R.id.emailEditText, 12);
        sViewsWithIds.put(R.id.checkOutButtonText, 13);
        sViewsWithIds.put(R.id.contactLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Styled views that the superclass does not expose, taken from slots 1 and 5; one gets a
     * background and the other an image tint.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public CheckOutFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one past the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CheckOutFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds and the layout's tags; for example emailCheckBox comes
        // from slot 2, while emailEditText comes from slot 12 in the id map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[4]
            , (com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (com.qualalix.connect_common.customviews.AspectRatioImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Removes the bookkeeping tags that mapBindings used to find each styled view.
        this.checkOutLayout.setTag(null);
        this.checkOutTime.setTag(null);
        this.emailCheckBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first pass; hasPendingBindings stays true until executeBindings clears the
        // flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because the class declares no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means an invalidateAll during the pass
            // leaves a new bit, and a following pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.checkOutLayout, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
            // The heading colour is a fixed literal here, where the check-in screen takes it from
            // ThemeUtility.
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetTextColor(this.checkOutTime, 2013265919);
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetHeading(this.checkOutTime, R.string.CheckOutDate);
            // The picker is made non-clickable and put in date mode, where the check-in screen
            // uses a time mode that also shows the date.
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetClickable(this.checkOutTime, false);
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetMode(this.checkOutTime, com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerDialogFragment.Mode.kDate);
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetValueTextColor(this.checkOutTime, 0xffffffff);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetColorPrimary()));
            // This inner layout gets its colour from GetColorPrimaryWithAlpha, while the root uses
            // the plain primary colour.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetColorPrimaryWithAlpha(141)));
            // Both tint setters exist only from API 21; below that the checkbox and the icon keep
            // their default look.
            if(getBuildSdkInt() >= 21) {

                this.emailCheckBox.setButtonTintList(android.databinding.adapters.Converters.convertColorToColorStateList(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
                this.mboundView5.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor()));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
