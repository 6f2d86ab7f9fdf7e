// Stand-in for the lock maker's BLE SDK (not served; it drives a real lock over Bluetooth): one
// lock is always nearby and holds the keys it accepts in sAcceptedKeys. It answers kOpened for
// one of those and kRejected for any other key.
package com.oblevex.justinmobile.sdk.ble;

import android.content.Context;

import com.oblevex.justinmobile.sdk.model.SaltoAccessKey;

import java.util.HashSet;
import java.util.Set;

public class MasterDeviceManagerApi implements IMasterDeviceManagerApi {

    public static final int kOpened = 1;
    public static final int kRejected = 3;
    public static final Set<String> sAcceptedKeys = new HashSet<>();

    public MasterDeviceManagerApi(Context context) {
    }

    @Override
    public void startLockOpening(SaltoAccessKey key, IMasterDeviceManagerResultAndDiscoverCallback callback) {
        callback.onPeripheralFound();
        callback.onSuccess(sAcceptedKeys.contains(key.getKey()) ? kOpened : kRejected);
    }
}
