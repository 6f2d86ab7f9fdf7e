package com.qualalix.doorlock_support;

import android.util.Pair;

import java.util.List;

/**
 * A set of door keys for one room. mKeyInfo holds the last key received and stays empty (null key)
 * until one arrives.
 */
public abstract class DoorlockKeyring {

    protected FoundKeyListener foundKeyListener;
    protected Pair<String, List<String>> mKeyInfo = new Pair<>(null, null);

    public DoorlockKeyring(FoundKeyListener listener) {
        foundKeyListener = listener;
    }

    public abstract void startScanning();

    public abstract void getKeys(String roomNumber);

    public abstract void Finish();

    public interface FoundKeyListener {
        void foundKey();
    }
}
