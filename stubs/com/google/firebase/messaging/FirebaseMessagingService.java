// A stand-in for Firebase's FirebaseMessagingService, because the Firebase messaging SDK is not
// served here: the push service hands its work to the app's service as the intents it starts that
// service with. kActionNewToken hands on this install's token (FirebaseInstanceId's);
// kActionMessage delivers the RemoteMessage its extras make.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessagingService extends Service {
    public static final String kActionMessage = "com.google.firebase.MESSAGING_EVENT";
    public static final String kActionNewToken = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && kActionNewToken.equals(intent.getAction())) {
            onNewToken(FirebaseInstanceId.getInstance().getToken());
        } else if (intent != null && kActionMessage.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
