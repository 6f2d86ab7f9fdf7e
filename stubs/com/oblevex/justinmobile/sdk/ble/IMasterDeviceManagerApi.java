// Stand-in for the lock maker's BLE SDK (not served; it drives a real lock over Bluetooth).
package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.exceptions.SaltoException;
import com.oblevex.justinmobile.sdk.model.SaltoAccessKey;

public interface IMasterDeviceManagerApi {
    void startLockOpening(SaltoAccessKey key, IMasterDeviceManagerResultAndDiscoverCallback callback) throws SaltoException;
}
