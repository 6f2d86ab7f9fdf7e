package com.qualalix.connect_common.customviews.customfloatingactionmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating action menu of a list page, as the layouts name it. Its items are added by the
 * page that owns it.
 */
public class CustomFloatingActionMenu extends FrameLayout {
    public CustomFloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
