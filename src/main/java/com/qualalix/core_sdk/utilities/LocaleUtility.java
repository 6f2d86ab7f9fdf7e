package com.qualalix.core_sdk.utilities;

/**
 * The unit systems in which temperatures and distances are shown.
 */
public class LocaleUtility {
    public enum UnitFormats {
        kImperial,
        kMetric
    }
}
