/*
 * Checks the stored unit format against the locale-based default. With nothing stored, GetEnum
 * returns LocaleUtility's default: imperial for the US locale and metric for the UK one. Once a
 * value is stored, it wins over that default.
 */
package com.qualalix.connect_common.utilities;

import static org.junit.Assert.assertEquals;

import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilityTest {
    @Test
    public void UnitPreferenceDefaultsToTheCountrysFormatUntilOneIsStored() {
        ContextUtility.SetContext(RuntimeEnvironment.getApplication());
        // Locale.setDefault changes the JVM-wide default, and it stays UK after this test.
        Locale.setDefault(Locale.US);
        assertEquals(UnitFormats.kImperial, SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, LocaleUtility.GetDefaultUnitFormat()));
        Locale.setDefault(Locale.UK);
        assertEquals(UnitFormats.kMetric, SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, LocaleUtility.GetDefaultUnitFormat()));

        // The locale is still UK here, whose default is metric, so reading imperial back shows
        // that the stored value is used.
        SharedPreferencesUtility.PutEnum(SharedPreferencesUtility.Preferences.kUnitFormat, UnitFormats.kImperial);
        assertEquals(UnitFormats.kImperial, SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, LocaleUtility.GetDefaultUnitFormat()));
    }
}
