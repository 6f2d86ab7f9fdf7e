/*
 * Links key lookup to lock opening. getKeys subscribes to SaltoKeyDataProvider for a room; when a
 * key arrives, it stores the key in mKeyInfo and calls foundKeyListener.foundKey. startScanning
 * then passes the stored key string to MasterDeviceManagerApi.startLockOpening and reports the
 * outcome through SaltoUnlockListener. Finish unsubscribes. startScanning expects getKeys to have
 * delivered a key first.
 */
package com.qualalix.salto_support;

import android.content.Context;
import android.util.Pair;

import com.qualalix.doorlock_support.DoorlockKeyring;
import com.qualalix.doorlock_support.SaltoKeyDataProvider;
import com.oblevex.justinmobile.sdk.ble.IMasterDeviceManagerApi;
import com.oblevex.justinmobile.sdk.ble.IMasterDeviceManagerResultAndDiscoverCallback;
import com.oblevex.justinmobile.sdk.ble.MasterDeviceManagerApi;
import com.oblevex.justinmobile.sdk.exceptions.SaltoException;
import com.oblevex.justinmobile.sdk.model.SaltoAccessKey;

import java.util.List;

public class SaltoDoorlockKeyring extends DoorlockKeyring {

    /**
     * onSuccess treats result code 3 as a failed unlock, and any other code as success.
     */
    private static final int AUTH_SUCCESS_ACCESS_REJECTED = 3;
    private Context context;
    private IMasterDeviceManagerApi masterDeviceManager;
    protected SaltoUnlockListener unlockListener;

    public SaltoDoorlockKeyring(Context context, FoundKeyListener listener, SaltoUnlockListener unlockListener) {
        super(listener);
        this.unlockListener = unlockListener;
        this.context = context;
    }

    @Override
    public void startScanning() {
        // Without a key string, reports failure at once with a plain Exception and does not create
        // the manager.
        if (mKeyInfo.first == null) {
            getUnlockListener().onFailed(new Exception());
            return;
        }
        try {
            // The manager is built on the first scan and reused for later scans.
            if (masterDeviceManager == null) {
                masterDeviceManager = new MasterDeviceManagerApi(context);
            }
            SaltoAccessKey key = new SaltoAccessKey(mKeyInfo.first);
            masterDeviceManager.startLockOpening(key, new IMasterDeviceManagerResultAndDiscoverCallback() {
                @Override
                public void onPeripheralFound() {
                    getUnlockListener().onPeripheralFound();
                }

                @Override
                public void onSuccess(int i) {
                    // A success callback can still carry a rejection code, so the code is checked
                    // before reporting.
                    switch (i) {
                        case AUTH_SUCCESS_ACCESS_REJECTED:
                            getUnlockListener().onFailed(new Exception());
                            break;
                        default:
                            getUnlockListener().onSuccess();
                    }
                }

                @Override
                public void onFailure(SaltoException e) {
                    getUnlockListener().onFailed(e);
                }
            });
        } catch (SaltoException e) {
            getUnlockListener().onFailed(e);
        }
    }

    SaltoKeyDataProvider.SaltoKeyListener mListener;

    @Override
    public void getKeys(String roomNumber) {
        // Removes the earlier subscription first, so a second getKeys call replaces the first
        // room's listener instead of adding a second one.
        if (mListener != null) {
            SaltoKeyDataProvider.GetInstance().RemoveListener(mListener);
        }
        mListener = new SaltoKeyDataProvider.SaltoKeyListener() {
            @Override
            public void KeyUpdated(Pair<String, List<String>> value) {
                // Updates that are null or have a null key string are ignored. The second element
                // is stored as given, even if it is null.
                if (value != null && value.first != null) {
                    mKeyInfo = new Pair<>(value.first, value.second);
                    foundKeyListener.foundKey();
                }
            }
        };
        SaltoKeyDataProvider.GetInstance().AddListener(roomNumber, mListener);
    }

    @Override
    public void Finish() {
        // mListener is left set after removal, so a later getKeys call removes it again before
        // subscribing.
        if (mListener != null) {
            SaltoKeyDataProvider.GetInstance().RemoveListener(mListener);
        }
    }

    public SaltoUnlockListener getUnlockListener() {
        return unlockListener;
    }

    public interface SaltoUnlockListener {
        void onSuccess();

        void onPeripheralFound();

        void onFailed(Exception error);
    }
}
