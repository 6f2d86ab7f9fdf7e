package com.qualalix.connect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualalix.connect.features.FeatureFragment;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.geofence.GeofenceUtility;
import com.qualalix.connect_common.internaltesting.InternalTestingErrorUtility;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.connect_common.utilities.AlertUtility;
import com.qualalix.core_sdk.MobileMenuModel;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel;
import com.qualalix.core_sdk.utilities.ApiPathUtility;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_places.PlaceModel;
import com.qualalix.qualalix_places.PlacesApi;
import com.qualalix.qualalix_places.RetrofitUtility;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shell: a toolbar (set as the shown screen asks), the loading indicator, the fragment container the
 * navigation fills, and one button per
 * item of the current place's tab bar. The place (R.integer.place_id) and its menu come from the
 * server at start-up; once the place is known, its geofences are loaded; the buttons appear when the menu arrives, so a subclass's navigation
 * mapping, installed after this onCreate, is the one their taps use.
 */
public class ConnectActivity extends Activity {
    private Toolbar mToolbar;
    private LinearLayout mMenuButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_activity);
        mToolbar = findViewById(R.id.toolbar);
        mMenuButtons = findViewById(R.id.menu_buttons);
        // A screen shown in the container gets its toolbar wishes applied; with none, or with no
        // screen left in the container, the toolbar is as at start.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager inFragmentManager, Fragment inFragment) {
                if (inFragment.getId() == R.id.fragment_container) {
                    ApplyToolbar(inFragment);
                }
            }
        }, false);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                ApplyToolbar(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            }
        });

        ApiPathUtility.Init(this);
        int lPlaceId = getResources().getInteger(R.integer.place_id);
        GetPlace(lPlaceId);
        GetMenu(lPlaceId);
    }

    private void ApplyToolbar(Fragment inFragment) {
        if (inFragment instanceof ToolbarController) {
            SetToolbar((ToolbarController) inFragment);
            return;
        }
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitle(PlaceUtility.sCurrentPlace == null ? null : PlaceUtility.sCurrentPlace.mName);
        mToolbar.setNavigationIcon(null);
        mToolbar.getMenu().clear();
    }

    private void GetPlace(int inPlaceId) {
        AddCallForLoadingAnimation(PlacesApi.Places.Place_GetPlace(inPlaceId)).enqueue(new Callback<PlaceModel>() {
            @Override
            public void onResponse(Call<PlaceModel> call, Response<PlaceModel> response) {
                if (response.isSuccessful()) {
                    PlaceUtility.sCurrentPlace = response.body();
                    if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ToolbarController)) {
                        mToolbar.setTitle(PlaceUtility.sCurrentPlace.mName);
                    }
                    GeofenceUtility.GetInstance().Init();
                    GeofenceUtility.GetInstance().LoadPlaceGeofences(PlaceUtility.sCurrentPlace.mId);
                }
            }

            @Override
            public void onFailure(Call<PlaceModel> call, Throwable t) {
                InternalTestingErrorUtility.ShowOnFailureError(call, t);
            }
        });
    }

    private void GetMenu(int inPlaceId) {
        AddCallForLoadingAnimation(RetrofitUtility.GetService().Nav_Get(inPlaceId, LocaleUtility.GetLanguage())).enqueue(new Callback<MobileMenuModel>() {
            @Override
            public void onResponse(Call<MobileMenuModel> call, Response<MobileMenuModel> response) {
                if (response.isSuccessful()) {
                    ShowMenu(response.body());
                } else {
                    AlertUtility.ShowUnableToFindError(R.string.navigation_menu);
                }
            }

            @Override
            public void onFailure(Call<MobileMenuModel> call, Throwable t) {
                InternalTestingErrorUtility.ShowOnFailureError(call, t);
                AlertUtility.ShowUnableToFindError(R.string.navigation_menu);
            }
        });
    }

    /**
     * Keeps the menu's sections in GlobalData, shows the tab bar's buttons in their order, then
     * starts a signed-in user's session, whose answer leads to the start-up page.
     */
    private void ShowMenu(MobileMenuModel inMenu) {
        Map<String, List<NavigationModel>> lNavigation = new LinkedHashMap<>();
        PutSection(lNavigation, "tab_bar", inMenu.mTabBar);
        PutSection(lNavigation, "explore", inMenu.mExplore);
        PutSection(lNavigation, "property", inMenu.mProperty);
        PutSection(lNavigation, "special_ui", inMenu.mSpecialUI);
        PutSection(lNavigation, "brand", inMenu.mBrand);
        PutSection(lNavigation, "enhance_your_stay", inMenu.mEnhanceYourStay);
        PutSection(lNavigation, "how_can_ihelp", inMenu.mHowCanIhelp);
        PutSection(lNavigation, "more", inMenu.mMore);
        GlobalData.sAppNavigation = lNavigation;

        if (inMenu.mTabBar != null) {
            Collections.sort(inMenu.mTabBar);
            for (NavigationModel lItem : inMenu.mTabBar) {
                mMenuButtons.addView(MakeButton(lItem), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        GlobalData.GetUserAccount(GetLoadingAnimationController());
    }

    private static void PutSection(Map<String, List<NavigationModel>> inNavigation, String inName, List<NavigationModel> inItems) {
        if (inItems != null) {
            inNavigation.put(inName, inItems);
        }
    }

    /**
     * A button for a menu item: its tap opens the screen of the item's type, handed the item's
     * value; a type with no screen in this app opens nothing.
     */
    private Button MakeButton(final NavigationModel inItem) {
        Button lButton = new Button(this);
        lButton.setText(inItem.mDisplayName);
        lButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Enum lType = NavigationUtility.GetNavigationType(inItem.mType);
                if (lType == null) {
                    return;
                }
                Bundle lArguments = new Bundle();
                if (inItem.mType == NavigationModel.MobileMenuButtonType.Feature) {
                    try {
                        lArguments.putInt(FeatureFragment.kFeatureIntId, Integer.parseInt(inItem.mValue));
                    } catch (NumberFormatException e) {
                        // Without an id the screen reports that it can't find the feature.
                    }
                }
                NavigationUtility.GoTo(lType, lArguments);
            }
        });
        return lButton;
    }
}
