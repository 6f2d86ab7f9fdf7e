// A stand-in for Google Play services' MapView (com.google.android.gms.maps), because
// play-services-maps is not served and its map renderer can't run here: an empty frame in the
// layout's place, which draws no map.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
