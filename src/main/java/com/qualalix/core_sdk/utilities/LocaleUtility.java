package com.qualalix.core_sdk.utilities;

import java.util.Locale;

public class LocaleUtility {
    /**
     * The unit systems in which temperatures and distances are shown.
     */
    public enum UnitFormats {
        kImperial,
        kMetric
    }

    /**
     * The device's language tag, such as "en-US", sent as the culture of each request.
     */
    public static String GetLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
