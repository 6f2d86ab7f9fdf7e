package com.qualalix.connect_common.baseclasses;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's list view, as the layouts name it.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
