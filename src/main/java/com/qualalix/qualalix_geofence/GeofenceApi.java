package com.qualalix.qualalix_geofence;

import java.util.List;

import retrofit2.Call;

/**
 * Static entry points of the geofence service; each returns an unexecuted Call.
 */
public class GeofenceApi {
    public static class Geofence_Campaigns {
        /**
         * The geofence campaigns of a place.
         */
        public static Call<List<GeofenceInfoModel>> GeofenceCampaign_Query(int placeId) {
            return RetrofitUtility.GetService().GeofenceCampaign_Query(placeId);
        }
    }
}
