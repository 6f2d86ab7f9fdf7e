/*
 * Obtains the Firebase Cloud Messaging token, keeps it in a static field and in shared
 * preferences, and registers or unregisters it with the backend in Base64 form. PutPersonalDevice
 * fetches a fresh token on a background thread before sending it. DeletePersonalDevice and the
 * token getters reuse whatever is cached. GetToken reads preferences only while the static field
 * is still null, which also lets a token stored by FcmNotificationService.onNewToken be picked up
 * through the shared key.
 */
package com.qualalix.connect_common.fcm;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.internaltesting.InternalTestingErrorUtility;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.qualalix_useraccounts.UsersAPI;

import java.io.UnsupportedEncodingException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmApi {

    /**
     * The raw token. It is null until DownloadToken runs, or until GetToken loads it from
     * preferences with a non-null Context.
     */
    private static String sFcmToken;
    /**
     * Shared by every PutPersonalDevice request. A response only has its body logged, and a
     * failure goes to InternalTestingErrorUtility.ShowOnFailureError.
     */
    private static Callback<ResponseBody> kPutPersonalDeviceCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            Log.d("Responsestring", String.valueOf(response.body()));
            response.isSuccessful();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            InternalTestingErrorUtility.ShowOnFailureError(call, t);
        }
    };

    /**
     * This runs on a new thread, and DownloadToken runs before the request so the body carries the
     * token just fetched, in the Base64 form that DeletePersonalDevice removes it by.
     */
    public static void PutPersonalDevice() {
        new Thread() {
            @Override
            public void run() {
                DownloadToken();
                RetrofitUtility.GetService().PutPersonalDevice(new PersonalDeviceModel(GetEncodedToken()), "").enqueue(kPutPersonalDeviceCallback);
            }
        }.start();
    }

    public static void DeletePersonalDevice(Callback<ResponseBody> inCallback) {
        final PersonalDeviceModel personalDeviceModel = new PersonalDeviceModel(GetEncodedToken());
        // Needs GlobalData.sUserAccount to be set. The device is named by the Base64 form of the
        // currently cached token, so it matches the registration only if the token has not changed
        // since PutPersonalDevice sent it.
        UsersAPI.Users.Device_Delete(GlobalData.sUserAccount.mIds.mId, personalDeviceModel.mIdentifier, ContextUtility.GetPackageName(), null).enqueue(inCallback);
    }

    public static String GetToken() {
        return GetToken(ContextUtility.GetContext());
    }

    public static String GetToken(Context inContext) {
        if (sFcmToken == null) {
            if (inContext != null) {
                sFcmToken = SharedPreferencesUtility.GetString(inContext, SharedPreferencesUtility.Preferences.kFcmKey, null);
            }
        }
        // Logs only whether a token exists, never the token itself.
        Log.e("FCM_TOken:- ", sFcmToken != null ? "token available" : "no token");
        return sFcmToken;
    }

    public static String GetEncodedToken() {
        return GetEncodedToken(ContextUtility.GetContext());
    }

    public static String GetEncodedToken(Context inContext) {
        String token = GetToken(inContext);
        if(token == null) {
            return null;
        }
        // Default-charset bytes are the fallback: if UTF-8 is refused, the exception is reported
        // and these bytes are encoded instead.
        byte[] data = token.getBytes();
        try {
            data = token.getBytes(com.qualalix.core_sdk.utilities.RetrofitUtility.kUtf8);
        } catch (UnsupportedEncodingException e) {
            InternalTestingErrorUtility.ReportException(e);
        }

        // Base64.DEFAULT breaks output into 76-character lines ending in newlines. A 152-byte
        // token gives 204 characters on three lines, and removing the newlines leaves one
        // 204-character string.
        return Base64.encodeToString(data, Base64.DEFAULT).replace("\n", "");
    }

    public static void DownloadToken() {
        final FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        if (instance == null)
            return;
        // getToken may return null when no token exists yet. That null still overwrites sFcmToken
        // and is passed on to PutString.
        sFcmToken = instance.getToken();
        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kFcmKey, sFcmToken);
        Log.e("FCM_TOken:- ", sFcmToken != null ? " token available" : " no token");

    }
}
