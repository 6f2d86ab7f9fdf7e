package com.qualalix.core_sdk.utilities;

import android.content.Context;

/**
 * Holds the application context for code that is handed none (resources, theme colours,
 * preferences). The app's start-up sets it through ApiPathUtility.Init; until then GetContext
 * returns null.
 */
public class ContextUtility {
    private static Context sContext;

    public static void SetContext(Context inContext) {
        sContext = inContext.getApplicationContext();
    }

    public static Context GetContext() {
        return sContext;
    }

    /**
     * The screen on show: the app's base activity keeps it.
     */
    public static android.app.Activity GetActivity() {
        return com.qualalix.connect_common.baseclasses.Activity.GetActivity();
    }

    public static String GetPackageName() {
        return sContext == null ? null : sContext.getPackageName();
    }
}
