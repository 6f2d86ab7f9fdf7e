/*
 * Posts or cancels one low-importance notification for internal testers, titled with the app name,
 * through the system notification manager.
 */
package com.qualalix.connect_common.internaltesting;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.utilities.ContextUtility;

/**
 * The notification that leads internal testers to the internal settings.
 */
public class InternalTestingNotificationUtility {
    /**
     * A fixed id, so posting again replaces the shown notification and cancel removes that same
     * one.
     */
    private static final int kNotificationId = 1;
    private static final String kChannelId = "internal_testing";

    public static void MakeInternalSettingNotification(boolean inShow) {
        Context context = ContextUtility.GetContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!inShow) {
            manager.cancel(kNotificationId);
            return;
        }
        // The channel must exist before a notification is posted on it; creating an existing
        // channel again makes no second one, so this runs on every show.
        manager.createNotificationChannel(new NotificationChannel(kChannelId, kChannelId, NotificationManager.IMPORTANCE_LOW));
        manager.notify(kNotificationId, new Notification.Builder(context, kChannelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .build());
    }
}
