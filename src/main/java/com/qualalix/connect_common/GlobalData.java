/*
 * Keeps process-wide static state (app config, navigation map and the current user account) and
 * runs the sign-in and account-refresh requests that fill it. SignIn authenticates, stores the
 * signed-in preference on success, then calls GetUser, which saves the returned account in memory
 * and as JSON under kUser and registers the device through FcmApi. GetUserAccount refreshes the
 * account only while the signed-in flag is set, signs out on an unsuccessful reply and may route
 * to the startup page. Each request is added to an optional LoadingAnimationController before it
 * runs and removed by its request in both the response and failure callbacks.
 */
package com.qualalix.connect_common;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.fcm.FcmApi;
import com.qualalix.connect_common.internaltesting.InternalTestingErrorUtility;
import com.qualalix.connect_common.internaltesting.InternalTestingNotificationUtility;
import com.qualalix.connect_common.navigation.NavigationUtility;
import com.qualalix.connect_common.useraccount.UserAccountLinks;
import com.qualalix.connect_common.utilities.AlertUtility;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.core_sdk.ApplicationConfigModel;
import com.qualalix.core_sdk.MobileMenuModel;
import com.qualalix.core_sdk.authentication.AuthenticationUtility;
import com.qualalix.core_sdk.authentication.TokenModel;
import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.core_sdk.utilities.GsonUtility;
import com.qualalix.core_sdk.utilities.ResourceUtility;
import com.qualalix.qualalix_useraccounts.UserAccountModel;
import com.qualalix.qualalix_useraccounts.UsersAPI;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalData {
    public static final String kCurrentPlaceBeacons = "CurrentPlaceBeacons";

    public static Map<String, List<MobileMenuModel.NavigationModel>> sAppNavigation;

    /**
     * Created eagerly so the static block below can fill in default colour entries before any
     * other code reads it.
     */
    public static ApplicationConfigModel sAppConfig = new ApplicationConfigModel();
    /**
     * Null until a user fetch succeeds or SetCurrentUser is called; GetUserAccount and GetUser
     * overwrite it with the response body on each successful reply.
     */
    public static UserAccountModel sUserAccount;

    static {
        // Adds the default and dark colour entries only when the config lacks them, so values
        // already present are kept; the entries are resource names held as strings, not resolved
        // colour ints.
        if (!sAppConfig.mColors.containsKey(ApplicationConfigModel.kDefaultValue)) {
            sAppConfig.mColors.put(ApplicationConfigModel.kDefaultValue, "R.color.colorPrimary");
        }
        if (!sAppConfig.mColors.containsKey(ApplicationConfigModel.kDark)) {
            sAppConfig.mColors.put(ApplicationConfigModel.kDark, "R.color.colorPrimaryDark");
        }
        // Runs after both defaults are in place, so ThemeUtility sees a config that already has
        // the kDefaultValue and kDark keys.
        ThemeUtility.AddExtraColors(sAppConfig);
    }

    public interface PostSignInListener {
        void SignedIn();
    }

    /**
     * Refreshes the account with no caller callback.
     */
    public static void GetUserAccount(LoadingAnimationController inLoadingAnimationController) {
        GetUserAccount(inLoadingAnimationController, null);
    }

    /**
     * Returns at once when the stored signed-in flag is false, so no request is made and no
     * callback runs. On a successful reply the body replaces sUserAccount before inCallback runs;
     * any other HTTP status signs the user out. Either way, once a response arrives the startup
     * page opens if the current activity's navigation is ready and initial navigation is still
     * needed. A network failure only reports the error, leaves sUserAccount unchanged and never
     * reaches inCallback.
     */
    public static void GetUserAccount(final LoadingAnimationController inLoadingAnimationController, final Callback<UserAccountModel> inCallback) {
        if (!IsSignedIn()) {
            return;
        }

        Call<UserAccountModel> call = UsersAPI.Users.User_GetUserV2();

        // Registering the call lets the loading controller track it; each callback removes it
        // again by its request so the controller does not keep waiting on a finished call.
        if (inLoadingAnimationController != null) {
            inLoadingAnimationController.AddRequest(call);
        }

        call.enqueue(new Callback<UserAccountModel>() {
            @Override
            public void onResponse(Call<UserAccountModel> call, Response<UserAccountModel> response) {
                if (inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }

                if (response.isSuccessful()) {
                    sUserAccount = response.body();
                    if (inCallback != null) {
                        inCallback.onResponse(call, response);
                    }
                } else {
                    Activity.SignOut();
                }

                Activity activity = Activity.GetActivity();
                if (activity != null && activity.AppNavReady() && NavigationUtility.NeedInitialNavigation()) {
                    NavigationUtility.GoToStartupPage();
                }
            }

            @Override
            public void onFailure(Call<UserAccountModel> call, Throwable t) {
                if (inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }

                InternalTestingErrorUtility.ShowOnFailureError(call, t);
            }
        });
    }

    public static void SignIn(String inEmail, String inPassword, LoadingAnimationController inLoadingAnimationController) {
        SignIn(inEmail, inPassword, null, inLoadingAnimationController);
    }

    /**
     * On success the signed-in flag is stored before GetUser runs, so IsSignedIn already returns
     * true while the account is still loading. A rejected login stops the activity's loading
     * animation and shows the incorrect email/password message; a network failure shows
     * UnableToSignIn. inCallback is only passed on to GetUser, so it runs only when both
     * authentication and the user fetch succeed.
     */
    public static void SignIn(String inEmail, String inPassword, final Callback<UserAccountModel> inCallback, final LoadingAnimationController inLoadingAnimationController) {
        Call<TokenModel> call = AuthenticationUtility.AuthenticateUser(inEmail, inPassword, new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                if (response.isSuccessful()) {
                    SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kSignedIn, true);
                    GetUser(inCallback, inLoadingAnimationController);
                    FcmApi.PutPersonalDevice();
                    UserAccountLinks.GetInstance().BuildProfileLinks();
                } else {
                    Activity.GetLoadingAnimationController().StopLoadingAnimation();
                    AlertUtility.Show(ResourceUtility.GetString(R.string.incorrect_email_password));
                }

                if (inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }
            }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
                InternalTestingErrorUtility.ShowOnFailureError(call, t);

                if (inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }

                AlertUtility.Show(R.string.UnableToSignIn);

                LoadingAnimationController loadingAnimationController = Activity.GetLoadingAnimationController();
                if (loadingAnimationController != null) {
                    loadingAnimationController.StopLoadingAnimation();
                }
            }
        });

        // Registered with the controller only after AuthenticateUser hands back the call object,
        // which does not exist before that point.
        if (inLoadingAnimationController != null) {
            inLoadingAnimationController.AddRequest(call);
        }
    }

    /**
     * Fetches the account without checking the signed-in flag, unlike GetUserAccount. On success
     * it stores the body in sUserAccount, saves it as JSON under kUser, updates the
     * internal-testing notification, registers the device with FcmApi and then calls inCallback;
     * an unsuccessful status does nothing beyond removing the request, and a failure only reports
     * the error.
     */
    public static void GetUser(final Callback<UserAccountModel> inCallback, final LoadingAnimationController inLoadingAnimationController) {
        Call<UserAccountModel> call = UsersAPI.Users.User_GetUserV2();

        if (inLoadingAnimationController != null) {
            inLoadingAnimationController.AddRequest(call);
        }

        call.enqueue(new Callback<UserAccountModel>() {
            @Override
            public void onResponse(Call<UserAccountModel> call, Response<UserAccountModel> response) {
                if (inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }

                if (response.isSuccessful()) {
                    sUserAccount = response.body();
                    SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUser, GsonUtility.GetJsonString(sUserAccount));
                    InternalTestingNotificationUtility.MakeInternalSettingNotification(false);

                    FcmApi.PutPersonalDevice();

                    if (inCallback != null) {
                        inCallback.onResponse(call, response);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserAccountModel> call, Throwable t) {
                if (call != null && inLoadingAnimationController != null) {
                    inLoadingAnimationController.RemoveRequest(call.request());
                }

                InternalTestingErrorUtility.ShowOnFailureError(call, t);
            }
        });
    }

    /**
     * Replaces the in-memory account and writes its JSON under kUser, the same preference GetUser
     * fills, so the stored copy matches sUserAccount.
     */
    public static void SetCurrentUser(UserAccountModel inCurrentUser) {
        sUserAccount = inCurrentUser;

        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUser, GsonUtility.GetJsonString(sUserAccount));
    }

    /**
     * Reads only the stored kSignedIn preference, defaulting to false; it does not look at
     * sUserAccount, which can still be null right after sign-in.
     */
    public static boolean IsSignedIn() {
        return SharedPreferencesUtility.GetBoolean(SharedPreferencesUtility.Preferences.kSignedIn, false);
    }

    public static void Destroy() {

    }

    /**
     * Uses the context from ContextUtility, so the result is null when that context is null.
     */
    public static String GetDeviceId() {
        return GetDeviceId(ContextUtility.GetContext());
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID string, or null when no context is given; the same
     * value is also written to the debug log.
     */
    public static String GetDeviceId(Context inContext) {
        if (inContext == null) {
            return null;
        }
        Log.d("Device id:-", Settings.Secure.getString(inContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        return Settings.Secure.getString(inContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shared callback for requests whose reply is not needed: a response is ignored, and only a
     * failure is passed to the internal-testing error report.
     */
    public static final Callback<ResponseBody> kEmptyCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            //do nothing
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            InternalTestingErrorUtility.ShowOnFailureError(call, t);
        }
    };
}
