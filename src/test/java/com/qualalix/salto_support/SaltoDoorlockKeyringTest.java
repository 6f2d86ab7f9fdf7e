/*
 * Drives SaltoDoorlockKeyring through the shared key provider and a lock SDK whose accepted keys
 * each test sets. Every callback is recorded in mEvents, in order. "key" means a key for the
 * subscribed room arrived. "found" and "open" mean a scan reached and unlocked the lock. The two
 * failed entries mean a scan failed, and the SDK's own exception type is marked apart. The tests
 * combine getKeys to subscribe, Deliver to push a key, startScanning, and Finish.
 */
package com.qualalix.salto_support;

import android.util.Pair;

import com.oblevex.justinmobile.sdk.ble.MasterDeviceManagerApi;
import com.oblevex.justinmobile.sdk.exceptions.SaltoException;
import com.qualalix.doorlock_support.SaltoKeyDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SaltoDoorlockKeyringTest {

    /**
     * Callback order is what the tests check, so every event goes into one list.
     */
    private final List<String> mEvents = new ArrayList<>();

    private SaltoDoorlockKeyring Keyring() {
        return new SaltoDoorlockKeyring(RuntimeEnvironment.getApplication(), () -> mEvents.add("key"),
                new SaltoDoorlockKeyring.SaltoUnlockListener() {
                    @Override
                    public void onSuccess() {
                        mEvents.add("open");
                    }

                    @Override
                    public void onPeripheralFound() {
                        mEvents.add("found");
                    }

                    @Override
                    public void onFailed(Exception error) {
                        mEvents.add(error instanceof SaltoException ? "failed:salto" : "failed");
                    }
                });
    }

    private static void Deliver(String room, String key) {
        // Keys are pushed through the shared provider, paired with a one-door list named after the
        // room.
        SaltoKeyDataProvider.GetInstance().KeyReceived(room, new Pair<>(key, Arrays.asList("Door " + room)));
    }

    @Test
    public void roomKeyArrivesAndOpensTheLock() {
        MasterDeviceManagerApi.sAcceptedKeys.add("A1B2");
        SaltoDoorlockKeyring keyring = Keyring();
        keyring.getKeys("101");
        Deliver("101", "A1B2");
        keyring.startScanning();
        assertEquals(Arrays.asList("key", "found", "open"), mEvents);
    }

    @Test
    public void refusedKeyScanBeforeKeyAndBadKeyFail() {
        SaltoDoorlockKeyring keyring = Keyring();
        // Scanning before any key fails at once with a plain error and no found event.
        keyring.startScanning();
        keyring.getKeys("102");
        // A key missing from sAcceptedKeys still arrives and the lock is found, but opening fails
        // with a plain error.
        Deliver("102", "REFUSED");
        keyring.startScanning();
        // An empty key is still handed on, yet scanning then fails with the SDK's own exception
        // before any lock is found.
        Deliver("102", "");
        keyring.startScanning();
        assertEquals(Arrays.asList("failed", "key", "found", "failed", "key", "failed:salto"), mEvents);
    }

    @Test
    public void storedKeyIsHandedOnSubscribeAndEmptyUpdateKeepsIt() {
        MasterDeviceManagerApi.sAcceptedKeys.add("C3D4");
        // The key is delivered before the keyring exists, so getKeys must hand over the stored
        // one.
        Deliver("103", "C3D4");
        SaltoDoorlockKeyring keyring = Keyring();
        keyring.getKeys("103");
        // A null key and door list must not wipe the stored key; otherwise the scan below could
        // not open.
        SaltoKeyDataProvider.GetInstance().KeyReceived("103", new Pair<>(null, null));
        keyring.startScanning();
        assertEquals(Arrays.asList("key", "found", "open"), mEvents);
    }

    @Test
    public void finishAndNewRoomEndTheOldSubscription() {
        SaltoDoorlockKeyring keyring = Keyring();
        keyring.getKeys("104");
        keyring.getKeys("105");
        // Room 104 was replaced by 105 before this key came, and Finish ended 105 before its key
        // came, so neither key may reach the keyring.
        Deliver("104", "E5");
        keyring.Finish();
        Deliver("105", "F6");
        assertTrue(mEvents.isEmpty());
    }
}
