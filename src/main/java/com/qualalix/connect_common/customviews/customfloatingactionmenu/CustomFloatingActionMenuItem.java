package com.qualalix.connect_common.customviews.customfloatingactionmenu;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of a CustomFloatingActionMenu: its label beside a small round button with its icon.
 */
public class CustomFloatingActionMenuItem extends LinearLayout {
    /**
     * What an entry shows: its label and its icon.
     */
    public static class FABMenuItemData {
        public String mText;
        public int mIconResId;

        public FABMenuItemData(String inText, int inIconResId) {
            mText = inText;
            mIconResId = inIconResId;
        }
    }

    private final TextView mTextView;
    private final FloatingActionButton mButton;

    public CustomFloatingActionMenuItem(Context context, FABMenuItemData inData) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mTextView = new TextView(context);
        mTextView.setText(inData.mText);
        mButton = new FloatingActionButton(context);
        mButton.setSize(FloatingActionButton.SIZE_MINI);
        mButton.setImageResource(inData.mIconResId);
        mButton.setContentDescription(inData.mText);
        addView(mTextView);
        addView(mButton);
    }

    /**
     * A tap on the label or on the button.
     */
    public void SetOnClickListener(OnClickListener inListener) {
        mTextView.setOnClickListener(inListener);
        mButton.setOnClickListener(inListener);
    }
}
