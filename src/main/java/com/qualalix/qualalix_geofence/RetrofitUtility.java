/*
 * Builds the geofence service once through the core Create and then hands out that same instance.
 * Reset clears the cached service, so the next GetService builds a new one.
 */
package com.qualalix.qualalix_geofence;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Geofence-specific subclass that keeps one lazily built GeofenceService on top of the core Create().
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static GeofenceService sGeofenceService;

    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sGeofenceService = null;
        }
    };

    /**
     * synchronized, so two threads calling at once cannot each build a service.
     */
    public static synchronized GeofenceService GetService() {
        if (sGeofenceService == null) {
            sGeofenceService = RetrofitUtility.Create(GeofenceService.class, sServiceResetter);
        }
        return sGeofenceService;
    }

    public interface GeofenceService {
        /**
         * placeId goes as a query parameter: placeId 12 requests /v1/GeofenceCampaigns?placeId=12.
         */
        @GET("/v1/GeofenceCampaigns")
        Call<List<GeofenceInfoModel>> GeofenceCampaign_Query(@Query("placeId") int placeId);
    }
}
