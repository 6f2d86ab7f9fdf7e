package com.qualalix.connect_common.utilities;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * The app's one client of the location service.
 */
public class GoogleApiClientUtility {
    private static GoogleApiClient sGoogleApiClient;

    public static synchronized GoogleApiClient GetGoogleApiClient() {
        if (sGoogleApiClient == null) {
            sGoogleApiClient = new LocationServices.ApiClient();
        }
        return sGoogleApiClient;
    }

    /**
     * Registered connection callbacks hear when it is connected.
     */
    public static void Connect() {
        GetGoogleApiClient().connect();
    }
}
