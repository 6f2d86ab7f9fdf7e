/*
 * Receives Firebase messages and turns each one into a single system notification, and stores a
 * refreshed token under the preference key that FcmApi reads. For a message, the notification's
 * click action becomes the action of an Intent that carries every data entry as a String extra.
 * That Intent is wrapped in a PendingIntent, the channel is created on Android 8 and later, and
 * the notification is posted with the app name as title. Its text is the notification body, or the
 * data "message" value when there is no notification payload.
 */
package com.qualalix.connect_common.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;

import java.util.Map;

public class FcmNotificationService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // FcmApi reads this key only while its static token is null, so a token it has already
        // cached is left unchanged by this write.
        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kFcmKey, token);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        String message = data.get("message");
        // Stays empty when there is no notification payload, or when its click action is null or
        // whitespace.
        String clickAction = "";
        if (remoteMessage.getNotification() != null) {
            if (!GeneralUtilities.IsNullOrWhitespace(remoteMessage.getNotification().getClickAction())) {
                clickAction = remoteMessage.getNotification().getClickAction();
            }
        }

        Intent intent = new Intent(clickAction);
        // If the target activity is already in the task, the activities above it are finished and
        // it is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        for(String key : data.keySet()) {
            extras.putString(key, data.get(key));
        }
        intent.putExtras(extras);
        // Android 12 and later require an explicit mutability flag here. One-shot means the intent
        // can be sent only once. Extras don't tell PendingIntents apart, so the data's hash as the
        // request code gives each message's data its own.
        PendingIntent contentIntent = PendingIntent.getActivity(this, data.hashCode() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The builder below uses the same id; on versions before Android 8 the channel id is
        // ignored.
        String channelId = "my_channel_id_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "My Notifications";
            String channelDescription = "Channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Runs on every message. Recreating a channel that already exists leaves its
            // importance, lights and vibration as they were.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // 0 ms delay, 1000 ms on, 500 ms off, 1000 ms on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Data-only messages carry no notification payload
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : message;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        String title = getString(R.string.app_name);
        // Auto-cancel removes the notification when it is tapped. On Android 8 and later the
        // channel, not setSound, decides the sound.
        notificationBuilder.setSmallIcon(R.drawable.notificationSmallIcon)  // required
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        // The fixed id 0 makes each new message replace the notification still shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }


}
