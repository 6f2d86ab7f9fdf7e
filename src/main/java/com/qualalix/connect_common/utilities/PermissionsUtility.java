/*
 * Checks and requests runtime permissions, grouping listeners by request type so that calls for
 * one permission made while a prompt is open share a single system prompt. RequestPermission
 * either answers at once or queues the listener under the type's ordinal, which is also the
 * request code. PermissionResult must then be called with the screen's result; it takes that queue
 * out and answers each listener.
 */
package com.qualalix.connect_common.utilities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.utilities.ContextUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: asks the current screen for one and tells the listeners the answer.
 */
public class PermissionsUtility {
    /**
     * Keyed by the request type's ordinal; a key is present only while a system prompt for that
     * type is open.
     */
    private static final Map<Integer, List<PermissionListener>> sListeners = new HashMap<>();

    public enum PermissionRequestType {
        kLocationFine(Manifest.permission.ACCESS_FINE_LOCATION);

        final String mPermission;

        PermissionRequestType(String inPermission) {
            mPermission = inPermission;
        }
    }

    public interface PermissionListener {
        void PermissionGranted();

        void PermissionDenied();
    }

    public static boolean HasPermission(PermissionRequestType inType) {
        return ContextCompat.checkSelfPermission(ContextUtility.GetContext(), inType.mPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Granted at once when the app has it; else the current screen asks and its answer comes
     * through PermissionResult.
     */
    public static synchronized void RequestPermission(PermissionRequestType inType, PermissionListener inListener) {
        if (HasPermission(inType)) {
            inListener.PermissionGranted();
            return;
        }
        List<PermissionListener> listeners = sListeners.get(inType.ordinal());
        // Only the first waiting listener starts the system prompt; later ones join its queue. For
        // example, two calls before the answer give one prompt and two callbacks.
        if (listeners == null) {
            listeners = new ArrayList<>();
            sListeners.put(inType.ordinal(), listeners);
            ActivityCompat.requestPermissions(Activity.GetActivity(), new String[]{inType.mPermission}, inType.ordinal());
        }
        listeners.add(inListener);
    }

    public static synchronized void PermissionResult(int inRequestCode, int[] inGrantResults) {
        // Removed, so a later request for the same type starts a new prompt; a code with no queue
        // is ignored.
        List<PermissionListener> listeners = sListeners.remove(inRequestCode);
        if (listeners != null) {
            // An empty result array, as when the prompt is interrupted, counts as denied.
            boolean granted = inGrantResults.length > 0 && inGrantResults[0] == PackageManager.PERMISSION_GRANTED;
            for (PermissionListener listener : listeners) {
                if (granted) {
                    listener.PermissionGranted();
                } else {
                    listener.PermissionDenied();
                }
            }
        }
    }
}
