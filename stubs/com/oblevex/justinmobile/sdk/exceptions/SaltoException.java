// Stand-in for the lock maker's BLE SDK (not served): its checked exception.
package com.oblevex.justinmobile.sdk.exceptions;

public class SaltoException extends Exception {
    public SaltoException(String message) {
        super(message);
    }
}
