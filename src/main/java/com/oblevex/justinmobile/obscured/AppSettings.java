/*
 * Reads and writes app settings and keeps a few of them consistent with each other. The
 * local-times flag goes straight to the default shared preferences, and `getTimeZone` uses it to
 * choose between the device zone and UTC. The other values go through the `Prefs` helper. The
 * registration id is stored together with the app version code that saved it. `getRegistrationId`
 * returns an id only while that saved version still equals the running version code.
 * `clearPrefsKeepTos` wipes the `Prefs` values but carries the terms-of-service acceptance across
 * the wipe.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.common.base.Optional;

import java.util.TimeZone;

public class AppSettings {

    public static final String SIM_SERIAL_NUMBER = "SIM_SERIAL_NUMBER";
    public static final String PHONE_VERIFIED = "PHONE_VERIFIED";
    public static final String KEY_TOS_ACCEPTED = "pref_tos_accepted";
    public static final String KEY_ANALYTICS_ENABLED = "pref_analytics_enabled";
    public static final String KEY_LOCAL_TIMES = "pref_local_times";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String TAG = LogHelper.tag(AppSettings.class);

    /**
     * Uses the device default zone only when local times are enabled and that default is non-null;
     * otherwise it returns `Zones.UTC`, so with the flag off every caller gets UTC whatever the
     * device is set to.
     */
    public static TimeZone getTimeZone(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        if (!isLocalTimes(context) || timeZone == null) {
            timeZone = Zones.UTC;
        }
        return timeZone;
    }

    public static boolean isLocalTimes(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LOCAL_TIMES, false);
    }

    /**
     * `commit()` writes synchronously, so `isLocalTimes` reads the new value as soon as this
     * returns.
     */
    public static void setLocalTimes(Context context, boolean localTimes) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LOCAL_TIMES, localTimes).commit();
    }

    /**
     * Reads the version code of the running package itself; the checked `NameNotFoundException` is
     * rethrown unchecked so callers such as the registration methods need no try block.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static boolean isFirstRun(Context context) {
        return Prefs.getBoolean(context, "is_first_run", true);
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        Prefs.putBoolean(context, "is_first_run", firstRun);
    }

    public static Optional<String> getRegistrationId(Context context) {
        // A missing key and a stored empty string both read as "" and both mean no registration.
        String registrationId = Prefs.getString(context, KEY_REGISTRATION_ID, "");
        if (registrationId.isEmpty()) {
            LogHelper.info(TAG, "Registration not found.");
            return Optional.absent();
        }

        // A registration saved under another app version is not returned.
        int registeredVersion = Prefs.getInt(context, KEY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersionCode(context);
        if (registeredVersion != currentVersion) {
            LogHelper.info(TAG, "App version changed.");
            return Optional.absent();
        }
        return Optional.of(registrationId);
    }

    /**
     * Writes the id and the current version code as a pair; `getRegistrationId` returns the id
     * only while that stored version matches the running one.
     */
    public static void saveRegistrationId(Context context, String regId) {
        int appVersion = getAppVersionCode(context);
        LogHelper.debug(TAG, "Saving regId on app version " + appVersion);
        Prefs.putString(context, KEY_REGISTRATION_ID, regId);
        Prefs.putInt(context, KEY_APP_VERSION, appVersion);
    }

    public static boolean isTosAccepted(Context context) {
        return Prefs.getBoolean(context, KEY_TOS_ACCEPTED, false);
    }

    public static void setTosAccepted(Context context) {
        Prefs.putBoolean(context, KEY_TOS_ACCEPTED, true);
    }

    public static boolean isAnalyticsEnabled(Context context) {
        // The default is true, so analytics counts as enabled until the key is explicitly written.
        return Prefs.getBoolean(context, KEY_ANALYTICS_ENABLED, true);
    }

    public static void clearPrefs(Context context) {
        Prefs.clear(context);
    }

    /**
     * The acceptance flag is read before `clear` because the clear erases it; it is written back
     * only if it had been true, so a never-accepted state stays unset.
     */
    public static void clearPrefsKeepTos(Context context) {
        boolean tosAccepted = isTosAccepted(context);
        Prefs.clear(context);
        if (tosAccepted) {
            setTosAccepted(context);
        }
    }
}
