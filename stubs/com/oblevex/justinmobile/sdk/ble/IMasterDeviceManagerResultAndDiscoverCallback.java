// Stand-in for the lock maker's BLE SDK (not served; it drives a real lock over Bluetooth).
package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.exceptions.SaltoException;

public interface IMasterDeviceManagerResultAndDiscoverCallback {
    void onPeripheralFound();

    void onSuccess(int result);

    void onFailure(SaltoException e);
}
