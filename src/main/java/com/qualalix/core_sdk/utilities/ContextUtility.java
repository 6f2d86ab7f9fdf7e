package com.qualalix.core_sdk.utilities;

import android.content.Context;

/**
 * Keeps the application's context for the helpers that have no view at hand (resources, theme
 * colours). The app's start hands it in.
 */
public class ContextUtility {
    private static Context sContext;

    public static void SetContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context GetContext() {
        return sContext;
    }
}
