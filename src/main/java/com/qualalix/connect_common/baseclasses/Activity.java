/*
 * Base activity that keeps a static reference to the screen most recently created or resumed, so
 * static helpers can act on it without a context. Each instance makes its own
 * LoadingAnimationController in onCreate. AddCallForLoadingAnimation wraps a Retrofit call so that
 * the current screen's indicator shows until the call answers or fails. SetToolbar and SignOut
 * likewise work through the static state, and they do nothing screen-related while no activity has
 * been created.
 */
package com.qualalix.connect_common.baseclasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.IOException;

import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.LoadingAnimationController;
import com.qualalix.connect_common.R;
import com.qualalix.connect_common.fcm.FcmApi;
import com.qualalix.connect_common.navigation.NavigationUtility;
import com.qualalix.connect_common.utilities.PermissionsUtility;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.authentication.AuthenticationUtility;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens: the one on screen is reachable statically, with its loading
 * controller.
 */
public class Activity extends AppCompatActivity {
    /**
     * Set in onCreate and onResume. Cleared in onDestroy only while it still points at the
     * instance being destroyed.
     */
    private static Activity sActivity;
    private LoadingAnimationController mLoadingAnimationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here as well as in onResume, so the static helpers can already reach this screen
        // while it is still being set up.
        sActivity = this;
        mLoadingAnimationController = new LoadingAnimationController(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Example: A is resumed, then B is created and resumed, so sActivity is B; when A is
        // destroyed later, the check fails and B stays current.
        if (sActivity == this) {
            sActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtility.PermissionResult(requestCode, grantResults);
    }

    public static Activity GetActivity() {
        return sActivity;
    }

    public static LoadingAnimationController GetLoadingAnimationController() {
        // Null before any screen exists or after the current one is destroyed; callers then run
        // without an indicator.
        return sActivity == null ? null : sActivity.mLoadingAnimationController;
    }

    /**
     * The app's navigation menu has been loaded.
     */
    public boolean AppNavReady() {
        return GlobalData.sAppNavigation != null;
    }

    /**
     * Deletes this device for the signed-in user, if one is known, and drops the user's tokens once
     * that is answered; clears the signed-in flag and the stored user.
     */
    public static void SignOut() {
        // The same callback serves the answer and the failure, so the tokens are dropped whatever
        // the delete call's outcome.
        Callback<ResponseBody> dropTokens = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AuthenticationUtility.DropTokens();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AuthenticationUtility.DropTokens();
            }
        };
        // Without a stored account, the delete call is skipped and the tokens are dropped at once.
        if (GlobalData.sUserAccount != null) {
            FcmApi.DeletePersonalDevice(dropTokens);
        } else {
            AuthenticationUtility.DropTokens();
        }
        // These lines run in SignOut itself, not in the callback, so the signed-in flag and the
        // stored user are cleared without waiting for the delete call.
        SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kSignedIn, false);
        GlobalData.sUserAccount = null;
        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUser, null);
    }

    /**
     * What a screen wants of the toolbar of the activity that shows it.
     */
    public interface ToolbarController {
        enum ToolbarNavigationType {
            kGoBack
        }

        boolean ShowToolbar();

        String Title();

        ToolbarNavigationType NavigationType();

        Class ClickContextClass();

        Integer MenuId();

        Toolbar.OnMenuItemClickListener MenuClickListener();

        Integer ToolbarColor();

        Integer StatusbarColor();
    }

    /**
     * Applies a screen's wishes to the current activity's toolbar (R.id.toolbar).
     */
    public static void SetToolbar(ToolbarController inController) {
        // With no current screen, or a layout without R.id.toolbar, the whole call is a no-op.
        Toolbar lToolbar = sActivity == null ? null : (Toolbar) sActivity.findViewById(R.id.toolbar);
        if (lToolbar == null) {
            return;
        }
        lToolbar.setVisibility(inController.ShowToolbar() ? View.VISIBLE : View.GONE);
        lToolbar.setTitle(inController.Title());
        // Clearing first stops the previous screen's menu items from staying, since inflateMenu
        // adds to the existing menu.
        lToolbar.getMenu().clear();
        if (inController.MenuId() != null) {
            lToolbar.inflateMenu(inController.MenuId());
        }
        // Set even when the controller gives null, so the previous screen's listener is replaced.
        lToolbar.setOnMenuItemClickListener(inController.MenuClickListener());
        if (inController.NavigationType() == ToolbarController.ToolbarNavigationType.kGoBack) {
            lToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            lToolbar.setNavigationOnClickListener(NavigationUtility.MakeGoBackClickListener(inController.ClickContextClass()));
        } else {
            lToolbar.setNavigationIcon(null);
        }
        // A null colour leaves whatever colour the toolbar or status bar already has.
        if (inController.ToolbarColor() != null) {
            lToolbar.setBackgroundColor(inController.ToolbarColor());
        }
        if (inController.StatusbarColor() != null) {
            sActivity.getWindow().setStatusBarColor(inController.StatusbarColor());
        }
    }

    /**
     * Shows the loading animation while the call is open: the call is handed back, and its
     * request is removed from the loading controller when its answer (or failure) comes.
     */
    public static <T> Call<T> AddCallForLoadingAnimation(final Call<T> inCall) {
        // With no current screen, the call is handed back unwrapped and nothing is tracked.
        final LoadingAnimationController lController = GetLoadingAnimationController();
        if (lController == null) {
            return inCall;
        }
        // The request is registered, and the indicator shown, as soon as the call is wrapped,
        // before it is enqueued or executed.
        lController.AddRequest(inCall);
        // Every method delegates to inCall; only enqueue and execute also remove the request from
        // the controller.
        return new Call<T>() {
            @Override
            public void enqueue(final Callback<T> inCallback) {
                inCall.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // The request is removed before the caller's callback runs.
                        lController.RemoveRequest(call.request());
                        inCallback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        lController.RemoveRequest(call.request());
                        inCallback.onFailure(call, t);
                    }
                });
            }

            @Override
            public Response<T> execute() throws IOException {
                try {
                    return inCall.execute();
                } finally {
                    // In finally, so the request is removed whether execute returns or throws.
                    lController.RemoveRequest(inCall.request());
                }
            }

            @Override
            public boolean isExecuted() {
                return inCall.isExecuted();
            }

            @Override
            public void cancel() {
                inCall.cancel();
            }

            @Override
            public boolean isCanceled() {
                return inCall.isCanceled();
            }

            @Override
            public Call<T> clone() {
                // The clone is the bare call, so running it does not touch the indicator.
                return inCall.clone();
            }

            @Override
            public Request request() {
                return inCall.request();
            }
        };
    }
}
