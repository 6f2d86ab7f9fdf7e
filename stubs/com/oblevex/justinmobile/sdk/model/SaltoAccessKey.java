// Stand-in for the lock maker's BLE SDK (not served): a key's data; empty data is no key.
package com.oblevex.justinmobile.sdk.model;

import com.oblevex.justinmobile.sdk.exceptions.SaltoException;

public class SaltoAccessKey {

    private String mKey;

    public SaltoAccessKey(String key) throws SaltoException {
        if (key.isEmpty()) {
            throw new SaltoException("Empty key");
        }
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
