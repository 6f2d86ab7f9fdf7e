package com.qualalix.qualalix_useraccounts;

import com.qualalix.core_sdk.EndpointValidator;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Static entry points of the user service; each returns an unexecuted Call.
 */
public class UsersAPI {
    public static class Users {
        /**
         * The signed-in user's account.
         */
        public static Call<UserAccountModel> User_GetUserV2() {
            return RetrofitUtility.GetService().User_GetUserV2();
        }

        /**
         * Removes one of the user's devices, found by the identifier it was put with.
         */
        public static Call<ResponseBody> Device_Delete(Integer userId, String identifier, String packageName, String culture) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("userId", userId),
                    new EndpointValidator.ValidationPair("identifier", identifier));

            return RetrofitUtility.GetService().Device_Delete(userId, identifier, packageName, culture);
        }
    }
}
