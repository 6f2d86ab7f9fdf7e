package com.qualalix.connect_common.utilities;

import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;
import com.qualalix.core_sdk.utilities.ResourceUtility;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The user's locale and the unit formats shown in it.
 */
public class LocaleUtility {
    /**
     * The countries that measure in imperial units.
     */
    private static final List<String> kImperialCountries = Arrays.asList("US", "LR", "MM");

    public static Locale GetLocale() {
        return Locale.getDefault();
    }

    /**
     * Imperial in the countries that use it, metric elsewhere.
     */
    public static UnitFormats GetDefaultUnitFormat() {
        return kImperialCountries.contains(GetLocale().getCountry()) ? UnitFormats.kImperial : UnitFormats.kMetric;
    }

    public static UnitFormats GetOppositeUnitFormat(UnitFormats inUnitFormat) {
        return inUnitFormat == UnitFormats.kImperial ? UnitFormats.kMetric : UnitFormats.kImperial;
    }

    /**
     * The format's name to show, such as "Metric".
     */
    public static String GetUnitString(UnitFormats inUnitFormat) {
        return ResourceUtility.GetString(inUnitFormat == UnitFormats.kImperial ? R.string.Imperial : R.string.Metric);
    }
}
