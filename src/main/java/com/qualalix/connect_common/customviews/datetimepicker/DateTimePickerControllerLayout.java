/*
 * A vertical layout of two text views, a heading above a value; static setters, each taking the
 * layout as its first argument, set the heading text, the colour of each view, the stored picker
 * mode, and whether the whole layout takes taps.
 */
package com.qualalix.connect_common.customviews.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A heading over the picked date or time. The binding classes set its heading, colours, mode and
 * whether it can be tapped.
 */
public class DateTimePickerControllerLayout extends LinearLayout {
    private final TextView mHeadingTextView;
    private final TextView mValueTextView;
    /**
     * Stays kDate until SetMode gives another mode.
     */
    private DateTimePickerDialogFragment.Mode mMode = DateTimePickerDialogFragment.Mode.kDate;

    public DateTimePickerControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeadingTextView = new TextView(context);
        mValueTextView = new TextView(context);
        addView(mHeadingTextView);
        addView(mValueTextView);
    }

    public static void SetHeading(DateTimePickerControllerLayout layout, int textResId) {
        layout.mHeadingTextView.setText(textResId);
    }

    /**
     * Colours only the heading; the value line keeps its own colour until SetValueTextColor sets
     * it.
     */
    public static void SetTextColor(DateTimePickerControllerLayout layout, int color) {
        layout.mHeadingTextView.setTextColor(color);
    }

    public static void SetValueTextColor(DateTimePickerControllerLayout layout, int color) {
        layout.mValueTextView.setTextColor(color);
    }

    public static void SetMode(DateTimePickerControllerLayout layout, DateTimePickerDialogFragment.Mode mode) {
        layout.mMode = mode;
    }

    /**
     * Applies to the whole layout, not to either text view alone.
     */
    public static void SetClickable(DateTimePickerControllerLayout layout, boolean clickable) {
        layout.setClickable(clickable);
    }
}
