// A stand-in for Firebase's FirebaseInstanceId, because the Firebase SDK is not served here: it
// gives this app install one push token, made on first use and kept for the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId kInstance = new FirebaseInstanceId();
    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return kInstance;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = "fcm:" + UUID.randomUUID();
        }
        return mToken;
    }
}
