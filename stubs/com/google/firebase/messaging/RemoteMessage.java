// A stand-in for Firebase's RemoteMessage, because the Firebase messaging SDK is not served here:
// a message made from the extras of the intent that delivers it. Extras named "notification.*"
// (body, click_action) make its notification part; every other extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String kNotificationPrefix = "notification.";
    private final Map<String, String> mData = new HashMap<>();
    private Notification mNotification;

    public RemoteMessage(Bundle inExtras) {
        if (inExtras == null) {
            return;
        }
        for (String key : inExtras.keySet()) {
            if (key.startsWith(kNotificationPrefix)) {
                mNotification = new Notification(inExtras);
            } else {
                mData.put(key, String.valueOf(inExtras.get(key)));
            }
        }
    }

    public Map<String, String> getData() {
        return mData;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mBody;
        private final String mClickAction;

        Notification(Bundle inExtras) {
            mBody = inExtras.getString(kNotificationPrefix + "body");
            mClickAction = inExtras.getString(kNotificationPrefix + "click_action");
        }

        public String getBody() {
            return mBody;
        }

        public String getClickAction() {
            return mClickAction;
        }
    }
}
