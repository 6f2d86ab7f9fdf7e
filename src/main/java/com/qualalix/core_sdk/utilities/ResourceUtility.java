package com.qualalix.core_sdk.utilities;

/**
 * Reads the app's resources through the context that ContextUtility keeps.
 */
public class ResourceUtility {
    public static String GetString(int resId, Object... formatArgs) {
        return ContextUtility.GetContext().getString(resId, formatArgs);
    }

    public static Boolean GetBoolean(int resId) {
        return ContextUtility.GetContext().getResources().getBoolean(resId);
    }

    public static int GetColor(int resId) {
        return ContextUtility.GetContext().getResources().getColor(resId, null);
    }
}
