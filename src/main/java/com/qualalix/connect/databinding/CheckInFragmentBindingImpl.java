/*
 * Applies the app's theme colours to the check-in screen after its views are located. The
 * constructor maps the inflated tree into a 24-slot array, hands the named views to the
 * superclass, clears their lookup tags and calls invalidateAll, which sets the single dirty bit
 * and requests a rebind. executeBindings then takes and clears that bit under the lock and, when
 * it was set, reads each colour from ThemeUtility and pushes it to the views. No variables or
 * observed fields exist, so colours are read again only after another invalidateAll.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualalix.connect.R;

public class CheckInFragmentBindingImpl extends CheckInFragmentBinding  {

    /**
     * Null because the layout brings in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 23 for views that are only exposed, not styled; slots 0 to 8
     * hold the nine views that executeBindings touches.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brandLogoImageView, 9);
        sViewsWithIds.put(R.id.placeImage, 10);
        sViewsWithIds.put(R.id.toolBarFrame, 11);
        sViewsWithIds.put(R.id.placeTextView, 12);
        sViewsWithIds.put(R.id.confirmationLayout, 13);
        sViewsWithIds.put(R.id.confirmationEditText, 14);
        sViewsWithIds.put(R.id.checkInDateLayout, 15);
        sViewsWithIds.put(R.id.checkInDate, 16);
        sViewsWithIds.put(R.id.checkInTimeLayout, 17);
        sViewsWithIds.put(R.id.checkInTimeEditText, 18);
        sViewsWithIds.put(R.id.seekBarLayout, 19);
        sViewsWithIds.put(R.id.checkInTimeSeekBar, 20);
        sViewsWithIds.put(R.id.checkInValueTextView, 21);
        sViewsWithIds.put(R.id.checkInButtonText, 22);
        sViewsWithIds.put(R.id.contactLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that receive theme colours but are not exposed by the superclass; they are reached
     * only through these fields, taken from slots 6 and 7.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public CheckInFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one past the highest slot index used, so any view added to the layout needs a slot
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CheckInFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds and the layout's tags; for example
        // brandLogoImageView comes from slot 9 in the id map, while checkInLayout comes from slot
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout) bindings[2]
            , (android.widget.EditText) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.qualalix.connect_common.customviews.AspectRatioImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tag mapBindings used to find each styled view, so the tag no longer carries
        // binding bookkeeping once the view is wired.
        this.checkInLayout.setTag(null);
        this.checkInTime.setTag(null);
        this.checkinTimeMessage.setTag(null);
        this.contactText.setTag(null);
        this.disclaimerTextView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolBar.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Queues the first pass of executeBindings; until it runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class tests, and it covers every theme binding at
                // once.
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
        // Returns true for any id while storing nothing, because the class declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidateAll that arrives during
        // the pass leaves a new bit, and a following pass runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // ThemeUtility returns colour ints; the converter wraps each one in a drawable so it
            // can serve as a background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.checkInLayout, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetColorPrimary()));
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetTextColor(this.checkInTime, com.qualalix.connect_common.utilities.ThemeUtility.GetHeaderTextColor());
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetHeading(this.checkInTime, R.string.CheckInTime);
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetMode(this.checkInTime, com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerDialogFragment.Mode.kTimeShowDate);
            com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout.SetValueTextColor(this.checkInTime, com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            this.checkinTimeMessage.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            this.contactText.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            this.disclaimerTextView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
            this.mboundView6.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolBar, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetColorPrimary()));
            // setImageTintList exists only from API 21, so on older devices this icon keeps its
            // untinted image.
            if(getBuildSdkInt() >= 21) {

                this.mboundView7.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor()));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
