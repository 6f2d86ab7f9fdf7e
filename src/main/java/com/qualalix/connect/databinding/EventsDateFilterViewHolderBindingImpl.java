/*
 * Binds one event to a row holding a checkbox, whose label is the event's start date. Changes are
 * tracked as bits in mDirtyFlags: 0x1 means a new event model was set, and 0x2 means a full
 * refresh. setEventModel and invalidateAll set these bits and schedule a rebind. executeBindings
 * later takes the bits, clears them under the lock, and updates only the views those bits affect.
 * The checkbox tint comes from the theme, so it is applied only on a full refresh.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.connect_common.utilities.DateUtility;
import com.qualalix.qualalix_events.EventModel;

import java.util.TimeZone;

public class EventsDateFilterViewHolderBindingImpl extends EventsDateFilterViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public EventsDateFilterViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots found by the layout's binding tags: slot 0 is the root
        // LinearLayout and slot 1 is the checkbox. No id map is needed because both views carry
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EventsDateFilterViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view, so the view's own tag is free
        // again.
        this.dateCheckBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the tint and label are set even if no model is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit is dropped. That is harmless
                // because every label branch tests 0x3, which includes 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 40, the same id passed to notifyPropertyChanged in the setter. Any other
        // id returns false so the caller can tell the variable was not handled.
        if (40 == variableId) {
            setEventModel((EventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventModel(@Nullable EventModel EventModel) {
        this.mEventModel = EventModel;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so there are no observed
        // fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean eventModelEmptyBooleanExp = false;
        EventModel eventModel = mEventModel;
        String eventModelDateString = null;
        String eventModelStartTimeString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // without a model the label stays empty
                if (eventModel == null) {
                    eventModelEmptyBooleanExp = true;
                }
            // 0x4 and 0x8 exist only in the local copy and pick which value feeds the label. For
            // example, setEventModel(null) gives flags 0x1, the empty branch sets 0x8, the format
            // call below is skipped, and the label becomes "".
            if((dirtyFlags & 0x3L) != 0) {
                if(eventModelEmptyBooleanExp) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only when a model is present. It formats mStartTimeMS with the pattern
                // yyyy-MM-dd in the UTC zone, so the shown day does not depend on the device's
                // zone.
                eventModelStartTimeString = DateUtility.GetTimeString((eventModel != null) ? eventModel.mStartTimeMS : (long)0, "yyyy-MM-dd", TimeZone.getTimeZone("UTC"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                eventModelDateString = eventModelEmptyBooleanExp ? "" : eventModelStartTimeString;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // setButtonTintList exists only from API 21, so older devices keep the default
                // checkbox tint.
                if (getBuildSdkInt() >= 21) {

                    this.dateCheckBox.setButtonTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateCheckBox, eventModelDateString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
