/*
 * Checks how FcmNotificationService turns a delivered message intent into one posted notification,
 * and how a new-token intent ends up in shared preferences. Each test builds the service with
 * Robolectric and hands it a delivery intent through create() and then startCommand. It then reads
 * what the shadow NotificationManager or the preferences hold. Message extras use plain keys for
 * data, and keys prefixed with notification. for the shown body and the click action.
 */
package com.qualalix.connect_common.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.utilities.ContextUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FcmNotificationServiceTest {
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Set before any service is built, so code that reads ContextUtility while the service
        // starts finds this test's application.
        ContextUtility.SetContext(mContext);
    }

    @Test
    public void message_postsOneNotification_whoseIntentCarriesTheData() {
        Intent delivery = new Intent(FirebaseMessagingService.kActionMessage);
        delivery.putExtra("message", "Gate changed");
        delivery.putExtra("adb_deeplink", "skyview://gate/D12");
        delivery.putExtra("notification.body", "Your gate is now D12");
        delivery.putExtra("notification.click_action", "com.qualalix.OPEN_GATE");

        // startCommand(0, 1) passes no flags and start id 1, delivering the intent through
        // onStartCommand after onCreate has run.
        Robolectric.buildService(FcmNotificationService.class, delivery).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one post: one message must not produce a second notification.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // With notification.body present, the body is shown instead of the message extra.
        assertEquals("Your gate is now D12", shadowOf(notification).getContentText().toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so these checks see what a
        // tap delivers: the click action becomes its action and the data extras are copied onto
        // it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.qualalix.OPEN_GATE", opened.getAction());
        assertEquals("Gate changed", opened.getStringExtra("message"));
        assertEquals("skyview://gate/D12", opened.getStringExtra("adb_deeplink"));
    }

    @Test
    public void dataOnlyMessage_showsItsTextAsTheBody() {
        Intent delivery = new Intent(FirebaseMessagingService.kActionMessage);
        delivery.putExtra("message", "Gate changed");

        Robolectric.buildService(FcmNotificationService.class, delivery).create().startCommand(0, 1);

        Notification notification = shadowOf((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // Without notification.body, the message extra is shown as the text.
        assertEquals("Gate changed", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void twoMessages_sameClickAction_eachNotificationsIntentCarriesItsOwnData() {
        // On the platform, PendingIntents that differ only in their extras count as equal. Two
        // notifications with the same action could therefore share one intent and both carry the
        // later data; this test expects each to keep its own.
        Notification first = Receive("Gate changed");
        Notification second = Receive("Boarding now");

        assertEquals("Gate changed", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("message"));
        assertEquals("Boarding now", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("message"));
    }

    private Notification Receive(String inMessage) {
        Intent delivery = new Intent(FirebaseMessagingService.kActionMessage);
        delivery.putExtra("message", inMessage);
        delivery.putExtra("notification.click_action", "com.qualalix.OPEN_GATE");
        Robolectric.buildService(FcmNotificationService.class, delivery).create().startCommand(0, 1);
        // Reads the notification under id 0 right after this delivery, so each call returns the
        // object its own delivery posted, even though the next delivery posts under the same id.
        return shadowOf((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void newToken_landsInThePreference() {
        Robolectric.buildService(FcmNotificationService.class, new Intent(FirebaseMessagingService.kActionNewToken)).create().startCommand(0, 1);

        // The preference read defaults to null, so a token that was never stored fails the
        // comparison instead of matching a default.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                SharedPreferencesUtility.GetString(mContext, SharedPreferencesUtility.Preferences.kFcmKey, null));
    }
}
