package com.qualalix.doorlock_support;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the last key handed in for each room and passes it to the listeners of that room, at once
 * when they subscribe and again on each update.
 */
public class SaltoKeyDataProvider {

    private static SaltoKeyDataProvider sSaltoKeyDataProvider;
    private Map<String, Pair<String, List<String>>> mKeys = new HashMap<>();
    private Map<SaltoKeyListener, String> mListeners = new HashMap<>();

    public static SaltoKeyDataProvider GetInstance() {
        if (sSaltoKeyDataProvider == null) {
            sSaltoKeyDataProvider = new SaltoKeyDataProvider();
        }
        return sSaltoKeyDataProvider;
    }

    public void AddListener(String roomNumber, SaltoKeyListener listener) {
        mListeners.put(listener, roomNumber);
        if (mKeys.containsKey(roomNumber)) {
            listener.KeyUpdated(mKeys.get(roomNumber));
        }
    }

    public void RemoveListener(SaltoKeyListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Where keys come in: the key data and its doors for a room, as issued for the guest's stay.
     */
    public void KeyReceived(String roomNumber, Pair<String, List<String>> key) {
        mKeys.put(roomNumber, key);
        for (Map.Entry<SaltoKeyListener, String> entry : new HashMap<>(mListeners).entrySet()) {
            if (entry.getValue().equals(roomNumber)) {
                entry.getKey().KeyUpdated(key);
            }
        }
    }

    public interface SaltoKeyListener {
        void KeyUpdated(Pair<String, List<String>> value);
    }
}
