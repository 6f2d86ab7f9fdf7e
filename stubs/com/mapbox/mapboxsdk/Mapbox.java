// Stand-in for the Mapbox Android SDK 5.1.3 class Mapbox, because the served one starts the native
// renderer's services (Timber, connectivity, location), which cannot run here. It keeps the token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox INSTANCE;
    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (INSTANCE == null) {
            INSTANCE = new Mapbox(accessToken);
        }
        return INSTANCE;
    }
}
