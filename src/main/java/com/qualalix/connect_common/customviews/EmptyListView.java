package com.qualalix.connect_common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list page shows when its list is empty: a picture and a line of text. It shows while
 * its controller says the empty view is needed and the list is not downloading, and is gone
 * otherwise.
 */
public class EmptyListView extends LinearLayout {
    public interface EmptyListViewController {
        boolean EmptyViewIsNeeded();
    }

    private final ImageView mImageView;
    private final TextView mTextView;
    private EmptyListViewController mController;
    private boolean mIsDownloading;

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mImageView);
        addView(mTextView);
    }

    public static void SetController(EmptyListView view, EmptyListViewController controller) {
        view.mController = controller;
        view.UpdateVisibility();
    }

    public void SetIsDownloading(boolean inIsDownloading) {
        mIsDownloading = inIsDownloading;
        UpdateVisibility();
    }

    public void Destroy() {
        mController = null;
    }

    private void UpdateVisibility() {
        setVisibility(mController != null && !mIsDownloading && mController.EmptyViewIsNeeded() ? VISIBLE : GONE);
    }

    public static void SetNoDataDrawable(EmptyListView view, int drawableResId) {
        view.mImageView.setImageResource(drawableResId);
    }

    public static void SetNoDataText(EmptyListView view, int textResId) {
        SetNoDataText(view, textResId == 0 ? null : view.getContext().getString(textResId));
    }

    public static void SetNoDataText(EmptyListView view, String text) {
        view.mTextView.setText(text);
    }
}
