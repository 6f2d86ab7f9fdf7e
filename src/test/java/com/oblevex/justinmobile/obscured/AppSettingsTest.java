/*
 * Runs AppSettings against Robolectric's application context, whose preferences start empty in
 * each test. The tests check the defaults, what each clear keeps, and that the registration id is
 * tied to the app version.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.google.common.base.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void registrationIdKeptOnlyForItsAppVersion() {
        assertFalse(AppSettings.getRegistrationId(mContext).isPresent());
        AppSettings.saveRegistrationId(mContext, "reg-1");
        assertEquals(Optional.of("reg-1"), AppSettings.getRegistrationId(mContext));
        // Raising the version code through the shadow package manager makes the saved id read as
        // absent, as if the app had been updated.
        shadowOf(mContext.getPackageManager()).getInternalMutablePackageInfo(mContext.getPackageName()).versionCode++;
        assertFalse(AppSettings.getRegistrationId(mContext).isPresent());
    }

    @Test
    public void firstRunTermsAndClearKeepingTerms() {
        assertTrue(AppSettings.isFirstRun(mContext));
        AppSettings.setFirstRun(mContext, false);
        AppSettings.setTosAccepted(mContext);
        // Clearing while keeping the terms resets first run back to true but leaves the terms
        // accepted; the full clear below drops both.
        AppSettings.clearPrefsKeepTos(mContext);
        assertTrue(AppSettings.isFirstRun(mContext));
        assertTrue(AppSettings.isTosAccepted(mContext));
        AppSettings.clearPrefs(mContext);
        assertFalse(AppSettings.isTosAccepted(mContext));
    }

    @Test
    public void timeZoneIsUtcUnlessLocalTimes() {
        // The zone is UTC until local times are switched on, then the JVM's default time zone.
        assertEquals(Zones.UTC, AppSettings.getTimeZone(mContext));
        AppSettings.setLocalTimes(mContext, true);
        assertEquals(java.util.TimeZone.getDefault(), AppSettings.getTimeZone(mContext));
    }
}
