/*
 * Keeps up to five location geofences registered with the Play services geofencing API and mirrors
 * them in a Realm cache. LoadPlaceGeofences fetches a place's geofences. AddOrUpdate then drops a
 * matching or stale cached row on RealmBuilder's thread. AddGeofence asks for fine-location
 * permission on the UI thread, evicts one row when five are cached, then registers and caches the
 * new geofence. Registration and removal run on a single-thread executor once a latch shows the
 * GoogleApiClient is connected. Init re-registers active cached geofences when none are registered
 * yet, and the lazily created singleton shares mQuery, the PendingIntent list and the latch across
 * all these threads.
 */
package com.qualalix.connect_common.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.qualalix.connect_common.RealmBuilder;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.connect_common.utilities.GoogleApiClientUtility;
import com.qualalix.core_sdk.utilities.GsonUtility;
import com.qualalix.connect_common.utilities.PermissionsUtility;
import com.qualalix.core_sdk.DateTime;
import com.qualalix.qualalix_geofence.GeofenceApi;
import com.qualalix.qualalix_geofence.GeofenceInfoModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceUtility implements GoogleApiClient.ConnectionCallbacks{

    private static GeofenceUtility sGeofenceUtility;
    /**
     * One PendingIntent per registered geofence; RemoveFromApiFinal finds a geofence's own.
     */
    private List<PendingIntent> mRegisteredGeofenceIntents = Collections.synchronizedList(new ArrayList<PendingIntent>());
    /**
     * Registers and removes geofences one at a time, in the order they are asked for.
     */
    private final ExecutorService mApiThread = Executors.newSingleThreadExecutor();
    /**
     * Maximum age of a cached row, compared with differences of DateTime.getTime() values; read as
     * milliseconds, it is about 182.6 days.
     */
    private static final long kSixMonths = 15778476000l;
    /**
     * Live async result over every cached row, set by the constructor's query and read as a plain
     * list by the cache lookups. Realm refreshes it as transactions commit.
     */
    RealmResults<GeofenceInfoRealmModel> mQuery;
    /**
     * Starts closed; onConnected or InitCountdownLatch opens it. onConnectionSuspended swaps in a
     * new closed latch, so later waits block until the client connects again.
     */
    private CountDownLatch mWaitTillConnectedLatch = new CountDownLatch(1){};

    private GeofenceUtility() {
        // Only QueryResult matters here; the list extraction callback is left empty.
        RealmBuilder.GetInstance().FindAll(GeofenceInfoRealmModel.class, new RealmBuilder.QueryResultListener<GeofenceInfoRealmModel>() {
            @Override
            public void QueryResult(RealmQuery<GeofenceInfoRealmModel> inQuery) {
                mQuery = inQuery.findAllAsync();
            }

            @Override
            public void ListExtraction(List<GeofenceInfoRealmModel> inModels) {

            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
        mWaitTillConnectedLatch.countDown();
    }

    @Override
    public void onConnectionSuspended(int i) {
        mWaitTillConnectedLatch = new CountDownLatch(1){};
    }

    public static GeofenceUtility GetInstance() {
        if (sGeofenceUtility == null) {
            sGeofenceUtility = new GeofenceUtility();
        }
        return sGeofenceUtility;
    }

    /**
     * Compares the input's JSON with the JSON of each cached row and returns the index and row of
     * the first equal one, or null. Example: a cache [A, B, C] and an input equal to B give (1,
     * row B).
     */
    private Pair<Integer, GeofenceInfoRealmModel> FindMatchInCache(GeofenceInfoModel inInfoModel) {
        List<GeofenceInfoRealmModel> geofenceInfoRealmModelList = mQuery;
        List<GeofenceInfoModel> geofenceInfoModelList = GeofenceInfoRealmModel.ConvertFromRealmModel(geofenceInfoRealmModelList);
        for (int i = 0; i < geofenceInfoModelList.size(); i++) {
            if (GsonUtility.GetJsonString(inInfoModel).equals(GsonUtility.GetJsonString(geofenceInfoModelList.get(i)))) {
                return new Pair<>(i, geofenceInfoRealmModelList.get(i));
            }
        }
        return null;
    }

    private int GetCacheMatchIndex(GeofenceInfoModel inInfoModel) {
        Pair<Integer, GeofenceInfoRealmModel> match = FindMatchInCache(inInfoModel);
        if (match == null) {
            return -1;
        }
        return match.first;
    }

    private GeofenceInfoRealmModel GetCacheModelMatch(GeofenceInfoModel inInfoModel) {
        Pair<Integer, GeofenceInfoRealmModel> match = FindMatchInCache(inInfoModel);
        if (match == null) {
            return null;
        }
        return match.second;
    }

    /**
     * Re-registers cached geofences from a new thread, which is given a Looper so Handlers can be
     * created on it. Only active, non-deleted entries are added, and only after the client is
     * connected.
     */
    public void Init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                RealmBuilder.GetInstance().ExtractList(mQuery, new RealmBuilder.QueryResultListener<GeofenceInfoRealmModel>() {
                    @Override
                    public void QueryResult(RealmQuery<GeofenceInfoRealmModel> inQuery) {
                    }

                    @Override
                    public void ListExtraction(List<GeofenceInfoRealmModel> inModels) {
                        // An empty intent list means this instance has registered nothing yet.
                        // Once any geofence is registered, Init adds nothing, so cached geofences
                        // are not registered twice.
                        if (GeneralUtilities.IsNullOrEmpty(mRegisteredGeofenceIntents) && !GeneralUtilities.IsNullOrEmpty(inModels)) {
                            List<GeofenceInfoModel> geofenceInfoModels = GeofenceInfoRealmModel.ConvertFromRealmModel(inModels);
                            if (!GeneralUtilities.IsNullOrEmpty(geofenceInfoModels)) {
                                InitCountdownLatch();
                                try {
                                    // An interrupt ends the wait early, and the loop below still
                                    // runs.
                                    mWaitTillConnectedLatch.await();
                                } catch (InterruptedException e) {

                                }
                                for (GeofenceInfoModel curInfoModel : geofenceInfoModels) {
                                    if (curInfoModel.mIsActive && !curInfoModel.mIsDeleted) {
                                        // Each add is queued on mApiThread, where it waits on the
                                        // latch again.
                                        AddToApi(curInfoModel);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * onConnected does not fire for a connection that already exists, so a connected client opens
     * the latch here directly. Otherwise the latch opens when the callback registered below runs
     * after Connect.
     */
    private void InitCountdownLatch() {
        if (GoogleApiClientUtility.GetGoogleApiClient().isConnected()) {
            mWaitTillConnectedLatch.countDown();
        }
        GoogleApiClientUtility.GetGoogleApiClient().registerConnectionCallbacks(this);
        GoogleApiClientUtility.Connect();
    }

    public void LoadPlaceGeofences(int inPlaceId) {
        // Each returned geofence goes through AddOrUpdate; an unsuccessful response or a failure
        // is dropped.
        GeofenceApi.Geofence_Campaigns.GeofenceCampaign_Query(inPlaceId).enqueue(new Callback<List<GeofenceInfoModel>>() {
            @Override
            public void onResponse(Call<List<GeofenceInfoModel>> call, Response<List<GeofenceInfoModel>> response) {
                if (response.isSuccessful()) {
                    List<GeofenceInfoModel> geofenceInfoModelList = response.body();
                    for (int i = 0; i < geofenceInfoModelList.size(); i++) {
                        AddOrUpdate(geofenceInfoModelList.get(i));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GeofenceInfoModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Does nothing when no Activity is current. The permission prompt runs on the UI thread; if
     * permission is denied, the geofence is neither registered nor cached.
     */
    private void AddGeofence(final GeofenceInfoModel inInfoModel) {
        Activity theActivity = Activity.GetActivity();
        if (theActivity != null) {
            theActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PermissionsUtility.RequestPermission(PermissionsUtility.PermissionRequestType.kLocationFine, new PermissionsUtility.PermissionListener() {
                        @Override
                        public void PermissionGranted() {
                            // One transaction counts the cache, evicts and adds, in the order the
                            // geofences come; the cache calls inside it run at once.
                            RealmBuilder.GetInstance().Execute(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    List<GeofenceInfoModel> geofenceInfoModelList = GeofenceInfoRealmModel.ConvertFromRealmModel(mQuery);
                                    // Example: with five cached rows, the row at index 0 of mQuery
                                    // is removed from the API and the cache before the new one is
                                    // added, so the count stays at five.
                                    if (geofenceInfoModelList.size() >= 5) {//If we've reached the max of 5, remove the FIFO geofence
                                        RemoveGeofence(geofenceInfoModelList.get(0));
                                    }
                                    AddToApi(inInfoModel);
                                    AddToCache(inInfoModel);
                                }
                            });
                        }

                        @Override
                        public void PermissionDenied() {

                        }
                    });
                }
            });
        }
    }

    private void AddToCache(final GeofenceInfoModel inInfoModel) {
        RealmBuilder.GetInstance().Execute(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Stamps the row with the current time, so rows added here are aged from now
                // rather than holding 0.
                realm.insert(new GeofenceInfoRealmModel(inInfoModel, new DateTime()));
            }
        });
    }

    /**
     * Without fine location permission nothing is registered. The wait on the latch blocks, so it
     * runs on mApiThread, in turn with the other adds and removals.
     */
    private void AddToApi(final GeofenceInfoModel inInfoModel) {
        if (PermissionsUtility.HasPermission(PermissionsUtility.PermissionRequestType.kLocationFine)) {
            mApiThread.execute(new Runnable() {
                @Override
                public void run() {
                    InitCountdownLatch();
                    try {
                        mWaitTillConnectedLatch.await();
                    } catch (InterruptedException e) {

                    }
                    AddToApiFinal(inInfoModel);
                }
            });
        }

    }

    private void AddToApiFinal(GeofenceInfoModel inInfoModel) {
        // A circle at the model's midpoint with radius mRadius and request id mRefId. It reports
        // entering, and dwelling after 60000 ms of loitering, and never expires.
        Geofence theGeofence = new Geofence.Builder()
                .setRequestId(inInfoModel.mRefId)
                .setCircularRegion(inInfoModel.mMidpoint.mLatitude, inInfoModel.mMidpoint.mLongitude, inInfoModel.mRadius)
                .setLoiteringDelay(60000)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();

        GeofencingRequest theGeofencingReq = new GeofencingRequest.Builder()
                .addGeofence(theGeofence)
                .build();

        // Transitions are delivered to GeofenceService, with the place id as an extra.
        Intent theIntent = new Intent(ContextUtility.GetContext(), GeofenceService.class);
        theIntent.putExtra("placeId", inInfoModel.mPlaceId);

        // The request code makes each geofence's PendingIntent its own.
        PendingIntent thePendingIntent = PendingIntent.getService(ContextUtility.GetContext(), inInfoModel.mRefId.hashCode(), theIntent, PendingIntent.FLAG_IMMUTABLE);

        // Kept so RemoveFromApiFinal can confirm this geofence was registered here. The list is
        // synchronized because it is written on mApiThread and read from Init's thread.
        mRegisteredGeofenceIntents.add(thePendingIntent);
        LocationServices.GeofencingApi.addGeofences(GoogleApiClientUtility.GetGoogleApiClient(), theGeofencingReq, thePendingIntent);
    }

    private void RemoveFromCache(GeofenceInfoModel inInfoModel) {
        final GeofenceInfoRealmModel theModelMatch = GetCacheModelMatch(inInfoModel);

        if (theModelMatch != null) {
            RealmBuilder.GetInstance().Execute(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletes every row whose JSON equals the match, so duplicates of one geofence
                    // all go together.
                    realm.where(GeofenceInfoRealmModel.class).equalTo("mGeofenceString", theModelMatch.mGeofenceString).findAll().deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Queued on the same executor as adds, so a removal runs after any earlier add of the same
     * geofence.
     */
    private void RemoveFromApi(final GeofenceInfoModel inInfoModel) {
        if (PermissionsUtility.HasPermission(PermissionsUtility.PermissionRequestType.kLocationFine)) {
            mApiThread.execute(new Runnable() {
                @Override
                public void run() {
                    InitCountdownLatch();
                    try {
                        mWaitTillConnectedLatch.await();
                    } catch (InterruptedException e) {

                    }
                    RemoveFromApiFinal(inInfoModel);
                }
            });
        }

    }

    private void RemoveFromApiFinal(GeofenceInfoModel inInfoModel) {
        // The geofence's own PendingIntent, as AddToApiFinal made it; none when it was not registered.
        PendingIntent theIntent = PendingIntent.getService(ContextUtility.GetContext(), inInfoModel.mRefId.hashCode(), new Intent(ContextUtility.GetContext(), GeofenceService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Removes only when such an intent exists and this instance's list held it. Removing by
        // PendingIntent drops every geofence registered with that intent.
        if (theIntent != null && mRegisteredGeofenceIntents.remove(theIntent)) {
            LocationServices.GeofencingApi.removeGeofences(GoogleApiClientUtility.GetGoogleApiClient(), theIntent);
        }
    }

    /**
     * Without permission, neither the API nor the cache is touched.
     */
    private void RemoveGeofence(GeofenceInfoModel inInfoModel) {
        if (PermissionsUtility.HasPermission(PermissionsUtility.PermissionRequestType.kLocationFine)) {
            RemoveFromApi(inInfoModel);
            RemoveFromCache(inInfoModel);
        }
    }

    private void AddOrUpdate(final GeofenceInfoModel inInfoModel) {
        // Runs the check on the Looper of RealmBuilder's thread rather than on the thread that
        // delivered the network response.
        Handler theHandler = new Handler(RealmBuilder.GetInstance().GetThread().getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                List<GeofenceInfoRealmModel> geofenceInfoRealmModelList = mQuery;
                List<GeofenceInfoModel> geofenceInfoModelList = GeofenceInfoRealmModel.ConvertFromRealmModel(geofenceInfoRealmModelList);
                GeofenceInfoModel modelToRemove = null;
                //Remove it if it is already cached or a cached entry has not been updated for 6 months
                for (int i = 0; i < geofenceInfoRealmModelList.size(); i++) {
                    // A row goes if its JSON equals the input's, if its mCachedTime is 0, or if it
                    // is older than kSixMonths; only the first such row is removed per call.
                    // Example: a row cached at T and checked at T plus kSixMonths plus 1 is stale.
                    if (GsonUtility.GetJsonString(geofenceInfoModelList.get(i)).equals(GsonUtility.GetJsonString(inInfoModel))
                            || geofenceInfoRealmModelList.get(i).mCachedTime == 0
                            || (new DateTime().getTime() - geofenceInfoRealmModelList.get(i).mCachedTime) > kSixMonths) {
                        modelToRemove = geofenceInfoModelList.get(i);
                        break;
                    }
                }
                // The matching or stale row goes; inInfoModel is then added again in every case.
                if (modelToRemove != null) {
                    RemoveGeofence(modelToRemove);
                }
                AddGeofence(inInfoModel);

                // Returning false lets the Handler's own handleMessage run too, and on a plain
                // Handler that does nothing.
                return false;
            }
        });
        // The empty message makes the callback above run once on that Looper.
        theHandler.sendEmptyMessage(0);
    }
}
