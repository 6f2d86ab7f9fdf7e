package com.qualalix.connect_common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout as the layouts name it. The ratio the layouts would give it is not in this
 * code, so it measures as a plain relative layout.
 */
public class AspectRatioRelativeLayout extends RelativeLayout {
    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
