/*
 * Tests GlobalData's sign-in and account fetch against the test backend. A correct sign-in stores
 * the user and the signed-in flag and registers the device's push token with the server. A wrong
 * password shows the incorrect-credentials alert and leaves the app signed out. A refused account
 * fetch signs the app out. SetUp resets the server, builds an Activity and clears the static user
 * account.
 */
package com.qualalix.connect_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.fcm.FcmApi;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.utilities.ContextUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GlobalDataTest {
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestBackend.Start();
        // A running Activity supplies the loading animation controller and hosts the alert
        // dialogs.
        Robolectric.buildActivity(Activity.class).setup();
        // The static user survives from test to test in the same process, so it is cleared here.
        GlobalData.sUserAccount = null;
    }

    @Test
    public void signIn_storesTheFlagAndTheUser_andRegistersTheDevice() throws Exception {
        GlobalData.SignIn("guest@example.com", "guest-password", Activity.GetLoadingAnimationController());

        // Waits for both the user and the device entry, since the device registration arrives as a
        // separate request.
        TestBackend.Await(() -> GlobalData.sUserAccount != null && !mServer.mDevices.isEmpty());
        assertTrue(GlobalData.IsSignedIn());
        assertEquals(101, GlobalData.sUserAccount.mIds.mId);
        String stored = SharedPreferencesUtility.GetString(ContextUtility.GetContext(), SharedPreferencesUtility.Preferences.kUser, null);
        // The stored user is kept as a string, and the check is only that it contains the id.
        assertTrue(stored, stored.contains("101"));
        // The server keys each device by the encoded push token.
        assertTrue(mServer.mDevices.containsKey(FcmApi.GetEncodedToken()));
    }

    @Test
    public void signIn_wrongPassword_showsIncorrectEmailPassword_andStaysSignedOut() throws Exception {
        GlobalData.SignIn("guest@example.com", "wrong", Activity.GetLoadingAnimationController());

        TestBackend.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ContextUtility.GetContext().getString(R.string.incorrect_email_password), shadowOf(dialog).getMessage().toString());
        assertFalse(GlobalData.IsSignedIn());
        assertNull(GlobalData.sUserAccount);
    }

    @Test
    public void getUserAccount_refused_signsOut() throws Exception {
        // Signed in by the stored flag only: the server knows no user for the app's token.
        SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kSignedIn, true);

        // Passing null gives no callback; the test observes only the sign-out.
        GlobalData.GetUserAccount(null);

        TestBackend.Await(() -> !GlobalData.IsSignedIn());
        assertNull(GlobalData.sUserAccount);
        // The log line records that the account request was refused with 403.
        assertTrue(mServer.mLog.toString(), mServer.mLog.contains("GET /v2/Users/Me 403"));
    }
}
