/*
 * Each getter reads one resource by id. Until ApiPathUtility.Init stores the context,
 * ContextUtility.GetContext returns null, and every call here throws NullPointerException.
 */
package com.qualalix.core_sdk.utilities;

import android.graphics.drawable.Drawable;

/**
 * Reads the app's resources through the context that ContextUtility keeps.
 */
public class ResourceUtility {
    /**
     * formatArgs fill the string's placeholders, as String.format does.
     */
    public static String GetString(int resId, Object... formatArgs) {
        return ContextUtility.GetContext().getString(resId, formatArgs);
    }

    public static Boolean GetBoolean(int resId) {
        return ContextUtility.GetContext().getResources().getBoolean(resId);
    }

    public static int GetColor(int resId) {
        // With a null theme the colour comes back as packed ARGB, the form
        // GetColorPrimaryWithAlpha masks.
        return ContextUtility.GetContext().getResources().getColor(resId, null);
    }

    public static String[] GetStringArray(int resId) {
        return ContextUtility.GetContext().getResources().getStringArray(resId);
    }

    public static Drawable GetDrawable(int resId) {
        return ContextUtility.GetContext().getDrawable(resId);
    }
}
