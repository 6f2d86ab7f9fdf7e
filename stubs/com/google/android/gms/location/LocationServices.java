// A stand-in for Play services' LocationServices, because the location service runs in the Play
// services app, which these machines lack: GeofencingApi keeps the geofences added and removed, and
// fires a transition for one of them by sending its PendingIntent; ApiClient is a client of that
// service, connected once connect() is called. The served Geofence and GeofencingRequest are used.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LocationServices {
    public static final Geofencing GeofencingApi = new Geofencing();

    public static class Geofencing implements GeofencingApi {
        /** The geofences added: request id, and the PendingIntent their transitions send. */
        public final Map<String, PendingIntent> mGeofences = Collections.synchronizedMap(new LinkedHashMap<String, PendingIntent>());

        /**
         * Answers success at once, without checking that the client is connected, while Play
         * services reports the result later from its own process.
         */
        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> geofences, PendingIntent pendingIntent) {
            for (Geofence geofence : geofences) {
                mGeofences.put(geofence.getRequestId(), pendingIntent);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
            return addGeofences(client, request.getGeofences(), pendingIntent);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
            mGeofences.values().removeAll(Collections.singleton(pendingIntent));
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
            mGeofences.keySet().removeAll(requestIds);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        /** A transition of the geofence inRequestId: its PendingIntent is sent. */
        public void SendTransition(String inRequestId) throws PendingIntent.CanceledException {
            // Sends with no fill-in intent, so no transition data is added as the real service
            // would add, and an id that was never added makes get return null and send throw a
            // NullPointerException.
            mGeofences.get(inRequestId).send();
        }
    }

    public static class ApiClient extends GoogleApiClient {
        private final CopyOnWriteArrayList<ConnectionCallbacks> mCallbacks = new CopyOnWriteArrayList<>();
        private volatile boolean mConnected;

        /**
         * Calls each onConnected at once on the calling thread with a null hint, while the real
         * connect returns first and connects in the background.
         */
        @Override
        public synchronized void connect() {
            if (!mConnected) {
                mConnected = true;
                for (ConnectionCallbacks callbacks : mCallbacks) {
                    callbacks.onConnected(null);
                }
            }
        }

        @Override
        public ConnectionResult blockingConnect() {
            connect();
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public void disconnect() {
            mConnected = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            reconnect();
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
            disconnect();
        }

        @Override
        public boolean isConnected() {
            return mConnected;
        }

        @Override
        public boolean isConnecting() {
            // Never reports connecting, because connect finishes before it returns.
            return false;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return mConnected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.addIfAbsent(callbacks);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
            return mCallbacks.contains(callbacks);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.remove(callbacks);
        }

        /** The connection never fails: no listener is kept. */
        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return false;
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}
