package com.qualalix.connect_common.customviews.datetimepicker;

import android.support.v4.app.DialogFragment;

/**
 * The dialog in which a date or time is picked; the modes say which.
 */
public class DateTimePickerDialogFragment extends DialogFragment {
    public enum Mode {
        kDate,
        kTimeShowDate
    }
}
