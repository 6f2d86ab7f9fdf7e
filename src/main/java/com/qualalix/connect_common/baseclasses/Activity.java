package com.qualalix.connect_common.baseclasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.LoadingAnimationController;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;

/**
 * Base of the app's screens: the one on screen is reachable statically, with its loading
 * controller.
 */
public class Activity extends AppCompatActivity {
    private static Activity sActivity;
    private LoadingAnimationController mLoadingAnimationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        mLoadingAnimationController = new LoadingAnimationController();
    }

    @Override
    protected void onDestroy() {
        if (sActivity == this) {
            sActivity = null;
        }
        super.onDestroy();
    }

    public static Activity GetActivity() {
        return sActivity;
    }

    public static LoadingAnimationController GetLoadingAnimationController() {
        return sActivity == null ? null : sActivity.mLoadingAnimationController;
    }

    /**
     * The app's navigation menu has been loaded.
     */
    public boolean AppNavReady() {
        return GlobalData.sAppNavigation != null;
    }

    /**
     * Clears the signed-in flag and the stored user.
     */
    public static void SignOut() {
        SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kSignedIn, false);
        GlobalData.sUserAccount = null;
        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUser, null);
    }
}
