package com.qualalix.connect_common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view as the layouts name it. The ratio the layouts would give it is not in this code,
 * so it measures as a plain image view.
 */
public class AspectRatioImageView extends ImageView {
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
