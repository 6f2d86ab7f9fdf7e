package com.qualalix.connect_common.fcm;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Push-specific subclass that keeps one lazily built FcmService on top of the core Create().
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static FcmService sFcmService;

    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sFcmService = null;
        }
    };

    public static synchronized FcmService GetService() {
        if (sFcmService == null) {
            sFcmService = RetrofitUtility.Create(FcmService.class, sServiceResetter);
        }
        return sFcmService;
    }

    public interface FcmService {
        /**
         * Registers this device for the signed-in user; a device already there is replaced.
         */
        @PUT("/v1/Users/Me/Devices")
        Call<ResponseBody> PutPersonalDevice(@Body PersonalDeviceModel device, @Query("culture") String culture);
    }
}
