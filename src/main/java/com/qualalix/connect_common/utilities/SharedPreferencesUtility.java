/*
 * Reads and writes typed values in one private preferences file, keyed by each Preferences
 * constant's name. Writes go through apply, so they are saved in the background. Enums are stored
 * as their name strings.
 */
package com.qualalix.connect_common.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualalix.core_sdk.utilities.ContextUtility;

/**
 * The app's stored settings, in one preferences file, keyed by the Preferences names.
 */
public class SharedPreferencesUtility {
    private static final String kFileName = "qualalix";

    public enum Preferences {
        kSignedIn,
        kUser,
        kFcmKey,
        kUnitFormat
    }

    private static SharedPreferences GetPreferences(Context inContext) {
        return inContext.getSharedPreferences(kFileName, Context.MODE_PRIVATE);
    }

    public static void PutBoolean(Preferences inKey, boolean inValue) {
        GetPreferences(ContextUtility.GetContext()).edit().putBoolean(inKey.name(), inValue).apply();
    }

    public static boolean GetBoolean(Preferences inKey, boolean inDefault) {
        return GetPreferences(ContextUtility.GetContext()).getBoolean(inKey.name(), inDefault);
    }

    public static void PutString(Preferences inKey, String inValue) {
        GetPreferences(ContextUtility.GetContext()).edit().putString(inKey.name(), inValue).apply();
    }

    /**
     * The only getter that takes a context; the others use ContextUtility's.
     */
    public static String GetString(Context inContext, Preferences inKey, String inDefault) {
        return GetPreferences(inContext).getString(inKey.name(), inDefault);
    }

    /**
     * A stored enum value, kept by its name; inDefault when none is stored.
     */
    public static <T extends Enum<T>> T GetEnum(Preferences inKey, T inDefault) {
        String lName = GetString(ContextUtility.GetContext(), inKey, null);
        // The enum class comes from inDefault, so inDefault must not be null; a stored name that
        // is not a constant of that enum makes valueOf throw.
        return lName == null ? inDefault : Enum.valueOf(inDefault.getDeclaringClass(), lName);
    }

    public static void PutEnum(Preferences inKey, Enum inValue) {
        // Stored by name, not ordinal, so reordering the constants keeps saved values readable.
        PutString(inKey, inValue.name());
    }
}
