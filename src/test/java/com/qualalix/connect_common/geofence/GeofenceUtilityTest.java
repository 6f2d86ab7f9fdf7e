/*
 * Exercises GeofenceUtility end to end. It fetches a place's geofence campaigns from the test
 * backend, registers them with the geofencing API and caches them as Realm rows, keeping at most
 * five. Registered() reads the ids held in the GeofencingApi map and Cached() the ids of the Realm
 * rows. Loading finishes on other threads, so both are polled with TestBackend.Await. The
 * singleton, the map and Realm are shared static state, so setUp wipes all three.
 */
package com.qualalix.connect_common.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.location.LocationServices;
import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.DateTime;
import com.qualalix.qualalix_geofence.GeofenceInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class GeofenceUtilityTest {
    /**
     * Place 4715's five ids, then the five left once place 4716's campaign-6 pushes out
     * campaign-1.
     */
    private static final List<String> kFirstFive = Arrays.asList("campaign-1", "campaign-2", "campaign-3", "campaign-4", "campaign-5");
    private static final List<String> kLastFive = Arrays.asList("campaign-2", "campaign-3", "campaign-4", "campaign-5", "campaign-6");

    /** A fresh utility, no geofence registered or cached, and the location permission granted. */
    @Before
    public void setUp() throws Exception {
        TestBackend.Start();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clearing the private static field through reflection makes the next GetInstance build a
        // new utility, as on a fresh start.
        Field utility = GeofenceUtility.class.getDeclaredField("sGeofenceUtility");
        utility.setAccessible(true);
        utility.set(null, null);
        LocationServices.GeofencingApi.mGeofences.clear();
        Realm.getDefaultInstance().where(GeofenceInfoRealmModel.class).findAll().deleteAllFromRealm();
    }

    private static List<String> Cached() {
        List<String> refIds = new ArrayList<>();
        // Ids come back in the order of the Realm query, and the tests compare that order with
        // kFirstFive, kLastFive and lastFive.
        for (GeofenceInfoModel model : GeofenceInfoRealmModel.ConvertFromRealmModel(Realm.getDefaultInstance().where(GeofenceInfoRealmModel.class).findAll())) {
            refIds.add(model.mRefId);
        }
        return refIds;
    }

    private static List<String> Registered() {
        return new ArrayList<>(LocationServices.GeofencingApi.mGeofences.keySet());
    }

    /** Place 4715 has five geofence campaigns, place 4716 one: the sixth. */
    private static void LoadBothPlaces() throws Exception {
        GeofenceUtility.GetInstance().LoadPlaceGeofences(4715);
        TestBackend.Await(() -> Registered().size() == 5 && Cached().size() == 5);
        GeofenceUtility.GetInstance().LoadPlaceGeofences(4716);
        // Waits for campaign-6 to be registered as well as cached, so the transition test can fire
        // it right away.
        TestBackend.Await(() -> Registered().contains("campaign-6") && Cached().equals(kLastFive));
    }

    @Test
    public void loadPlaceGeofences_registersAndCachesThem_theSixthDropsTheOldestOnly() throws Exception {
        GeofenceUtility.GetInstance().LoadPlaceGeofences(4715);
        TestBackend.Await(() -> Registered().size() == 5 && Cached().size() == 5);
        assertTrue(Registered().containsAll(kFirstFive));
        assertEquals(kFirstFive, Cached());

        GeofenceUtility.GetInstance().LoadPlaceGeofences(4716);
        TestBackend.Await(() -> Cached().equals(kLastFive) && !Registered().contains("campaign-1"));
        // The short pause gives any late registration time to arrive, so a sixth geofence added
        // late would show in the count.
        Thread.sleep(100);
        // Five registered, matching the cache: campaign-1 left the API as well as Realm.
        assertEquals(5, Registered().size());
        assertTrue(Registered().containsAll(kLastFive));
    }

    @Test
    public void init_registersTheCachedGeofencesAgain_andLeavesTheCacheAsItIs() throws Exception {
        GeofenceUtility.GetInstance().LoadPlaceGeofences(4716);
        TestBackend.Await(() -> Registered().size() == 1 && Cached().equals(Arrays.asList("campaign-6")));
        // The app starts again: a new utility, nothing registered
        Field utility = GeofenceUtility.class.getDeclaredField("sGeofenceUtility");
        utility.setAccessible(true);
        utility.set(null, null);
        LocationServices.GeofencingApi.mGeofences.clear();

        // Init registers again from the cache alone; no place is loaded here.
        GeofenceUtility.GetInstance().Init();

        TestBackend.Await(() -> Registered().equals(Arrays.asList("campaign-6")));
        // After the wait, a pause lets any late write to Realm show before the cache is checked
        // unchanged.
        Thread.sleep(100);
        assertEquals(Arrays.asList("campaign-6"), Cached());
    }

    @Test
    public void loadPlaceGeofences_ofAPlaceWithEight_registersTheLastFive_andLoadingAgainKeepsThem() throws Exception {
        List<String> campaigns = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Eight campaigns, gate-1 to gate-8, for place 4717. With the cap of five, the three
            // oldest, gate-1 to gate-3, are expected to go.
            campaigns.add("{\"ref_id\": \"gate-" + i + "\", \"place_id\": 4717, \"midpoint\": {}, \"radius\": 100}");
        }
        // Replacing the served geofences.json makes the backend answer with these eight for this
        // test.
        BackendServer.sData.put("geofences.json", campaigns.toString());
        List<String> lastFive = Arrays.asList("gate-4", "gate-5", "gate-6", "gate-7", "gate-8");

        GeofenceUtility.GetInstance().LoadPlaceGeofences(4717);
        TestBackend.Await(() -> Cached().equals(lastFive) && Registered().equals(lastFive));
        // A copy of the first load's row objects, to tell old rows from new after the second load.
        List<GeofenceInfoRealmModel> firstRows = new ArrayList<>(Realm.getDefaultInstance().where(GeofenceInfoRealmModel.class).findAll());

        GeofenceUtility.GetInstance().LoadPlaceGeofences(4717);
        // The second load is expected to replace every row with new ones, yet end with the same
        // five ids cached and registered, not ten and not a mix.
        TestBackend.Await(() -> Collections.disjoint(firstRows, Realm.getDefaultInstance().where(GeofenceInfoRealmModel.class).findAll())
                && Cached().equals(lastFive) && Registered().equals(lastFive));
    }

    @Test
    public void transition_reachesGeofenceService_withThatGeofencesPlaceId() throws Exception {
        LoadBothPlaces();

        LocationServices.GeofencingApi.SendTransition("campaign-6");
        // getNextStartedService takes started intents in order, so the second transition's check
        // reads the next one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), started.getComponent().getClassName());
        // The placeId extra tells the service which place fired; the default 0 would show it
        // missing.
        assertEquals(4716, started.getIntExtra("placeId", 0));

        LocationServices.GeofencingApi.SendTransition("campaign-3");
        assertEquals(4715, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getIntExtra("placeId", 0));
    }

    @Test
    public void loadPlaceGeofences_removesAStaleCachedRow() throws Exception {
        GeofenceInfoModel old = new GeofenceInfoModel();
        old.mRefId = "campaign-old";
        old.mMidpoint = new GeofenceInfoModel.MidpointModel();
        // 200L keeps the product in long arithmetic. 200 × 24 × 3600 × 1000 = 17,280,000,000 ms,
        // which is past the int range, so an int product would overflow. The row is dated 200 days
        // back.
        Realm.getDefaultInstance().insert(new GeofenceInfoRealmModel(old, new DateTime(System.currentTimeMillis() - 200L * 24 * 3600 * 1000)));

        // Loading another place is expected to drop the old row, leaving only campaign-6 cached
        // and registered.
        GeofenceUtility.GetInstance().LoadPlaceGeofences(4716);

        TestBackend.Await(() -> Cached().equals(Arrays.asList("campaign-6")));
        assertEquals(Arrays.asList("campaign-6"), Registered());
    }
}
