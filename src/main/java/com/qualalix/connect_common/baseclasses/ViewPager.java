package com.qualalix.connect_common.baseclasses;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's page view, as the layouts name it.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
