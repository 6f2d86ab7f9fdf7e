package com.qualalix.connect_common.geofence;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * Started by the location service when a geofence registered by GeofenceUtility is entered or
 * dwelt in, with the "placeId" of that geofence's place.
 */
public class GeofenceService extends IntentService {
    public GeofenceService() {
        super("GeofenceService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("GeofenceService", "Geofence transition at place " + intent.getIntExtra("placeId", 0));
    }
}
