/*
 * Builds the users service once and caches it in a static field. GetService creates it through the
 * inherited Create on first use and returns that same instance afterwards. The resetter handed to
 * Create nulls the cache, so the call after a reset builds a fresh service. UsersAPI reaches both
 * endpoints only through GetService.
 */
package com.qualalix.qualalix_useraccounts;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Users-specific subclass that keeps one lazily built UsersService on top of the core Create().
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static UsersService sUsersService;

    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sUsersService = null;
        }
    };

    /**
     * Being synchronized keeps two threads from each building a service when the cache is empty.
     */
    public static synchronized UsersService GetService() {
        if (sUsersService == null) {
            sUsersService = RetrofitUtility.Create(UsersService.class, sServiceResetter);
        }
        return sUsersService;
    }

    public interface UsersService {
        @GET("/v2/Users/Me")
        Call<UserAccountModel> User_GetUserV2();

        @DELETE("/v1/Users/{userId}/Devices")
        Call<ResponseBody> Device_Delete(@Path("userId") Integer userId, @Query("identifier") String identifier, @Query("packageName") String packageName, @Query("culture") String culture);
    }
}
