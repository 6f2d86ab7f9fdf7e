/*
 * Binds one day of a seven-day forecast to a row layout: day name, conditions text, weather icon,
 * and high and low temperatures with a degree sign. Each of the two setters stores its value, sets
 * its own dirty bit, notifies observers and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and refreshes only the views whose inputs changed. A
 * unit-format change re-runs just the temperature texts, while a new model refreshes every view.
 * invalidateAll sets a separate bit that forces a full pass, and the constructor calls it so the
 * row is fully bound the first time.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_weather.new_weather_model.SevenDay;

public class WeatherForecastViewHolderBindingImpl extends WeatherForecastViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slash view has no binding expression, so mapBindings finds it by id and puts it at
        // slot 6 of the 7-slot array; the other slots are found through their layout tags.
        sViewsWithIds.put(R.id.slash, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public WeatherForecastViewHolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WeatherForecastViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6 and 2 go to the superclass's public view fields in its parameter order; slots
        // 0, 1, 3 and 5 are kept in the private fields below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.hi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.weatherIcon.setTag(null);
        setRootTag(root);
        // Called last so that every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x4 alone passes both the 0x7 and 0x6 tests in
            // executeBindings, so it marks every view for refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again whenever a setter has marked
            // a bit since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 96 and 90 are the same ones the matching setters pass to notifyPropertyChanged;
        // any other id returns false, so the caller learns this layout has no such variable.
        if (96 == variableId) {
            setUnitFormat((LocaleUtility.UnitFormats) variable);
        } else if (90 == variableId) {
            setSevenDayModel((SevenDay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnitFormat(@Nullable LocaleUtility.UnitFormats UnitFormat) {
        this.mUnitFormat = UnitFormat;
        synchronized (this) {
            // Bit 0x1 passes only the 0x7 test, so a new unit format re-formats the high and low
            // temperatures but leaves day, conditions and icon untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setSevenDayModel(@Nullable SevenDay SevenDayModel) {
        this.mSevenDayModel = SevenDayModel;
        synchronized (this) {
            // Bit 0x2 passes both tests, so a new model refreshes all five bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a setter running
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass uses the same model and
        // unit format.
        LocaleUtility.UnitFormats UnitFormat = mUnitFormat;
        SevenDay sevenDayModel = mSevenDayModel;

        String sevenDayModelIconQualalixUniform = null;
        java.lang.Integer sevenDayModelGetLowTemp = null;
        String sevenDayModelGetLowTempInt = null;
        java.lang.Integer sevenDayModelGetHighTemp = null;
        String sevenDayModelDay = null;
        String sevenDayModelGetHighTempInt = null;
        String sevenDayModelConditions = null;
        String sevenDayModelIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model, icon, day and conditions stay null, and the icon key then
                    // becomes "null,UNIFORM" through Java string concatenation.
                    if (sevenDayModel != null) {
                        // read sevenDayModel.icon
                        sevenDayModelIcon = sevenDayModel.getIcon();
                        // read sevenDayModel.day
                        sevenDayModelDay = sevenDayModel.getDay();
                        // read sevenDayModel.conditions
                        sevenDayModelConditions = sevenDayModel.conditions;
                    }

                    // read sevenDayModel.icon + ",UNIFORM"
                    sevenDayModelIconQualalixUniform = sevenDayModelIcon + ",UNIFORM";
            }

                // The temperatures are read whenever any bit is set, because they depend on both
                // the model and the unit format, which is passed to each getter.
                if (sevenDayModel != null) {
                    // read sevenDayModel.GetLowTemp(unitFormat)
                    sevenDayModelGetLowTemp = sevenDayModel.GetLowTemp(UnitFormat);
                    // read sevenDayModel.GetHighTemp(unitFormat)
                    sevenDayModelGetHighTemp = sevenDayModel.GetHighTemp(UnitFormat);
                }

                // read sevenDayModel.GetLowTemp(unitFormat) + "°"
                sevenDayModelGetLowTempInt = java.lang.String.valueOf(sevenDayModelGetLowTemp) + "°";
                // read sevenDayModel.GetHighTemp(unitFormat) + "°"
            sevenDayModelGetHighTempInt = java.lang.String.valueOf(sevenDayModelGetHighTemp) + "°";
        }

        // Example: GetHighTemp returning 72 gives "72°"; a null model or a null result gives
        // "null°", because String.valueOf of a null Integer yields "null".
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hi, sevenDayModelGetHighTempInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sevenDayModelGetLowTempInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sevenDayModelDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sevenDayModelConditions);
            // ImageUtility.LoadImage receives the composed icon key and runs only when the model
            // bit or the invalidateAll bit is set.
            com.qualalix.connect_common.utilities.ImageUtility.LoadImage(this.weatherIcon, sevenDayModelIconQualalixUniform);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitFormat
        flag 1 (0x2L): sevenDayModel
        flag 2 (0x4L): null
    flag mapping end*/
}
