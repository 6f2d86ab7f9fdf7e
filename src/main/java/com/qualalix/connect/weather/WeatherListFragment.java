/*
 * Shows the current weather and a seven-day forecast for one place. NewInstance stores a place key
 * and display name; onCreateView reads the saved unit format, binds the views and enqueues a
 * weather request for that key, or for the current place when the key is null. The callback
 * created in onCreate fills the screen through SetCurrentWeather, which installs the forecast
 * adapter, binds the models and city name, and builds the floating menu. The menu's item indices
 * lead either to SwitchUnitFormat, which saves the toggled unit and redraws the rows, or to place
 * search navigation. Static helpers pick a background drawable by matching the image file name
 * against string-array resources.
 */
package com.qualalix.connect.weather;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.WeatherListFragmentBinding;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.connect_common.TabbedFragment;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.customviews.EmptyListView;
import com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu;
import com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenuItem;
import com.qualalix.connect_common.internaltesting.InternalTestingErrorUtility;
import com.qualalix.connect_common.utilities.AlertUtility;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.ImagesApi;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.core_sdk.utilities.ResourceUtility;
import com.qualalix.qualalix_weather.WeatherApi;
import com.qualalix.qualalix_weather.WeatherModel;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the floating menu's click listener and as the controller that tells the empty-list view
 * whether it is needed.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class WeatherListFragment extends TabbedFragment implements CustomFloatingActionMenu.OnMenuItemClickedListener, EmptyListView.EmptyListViewController {
    //~ =========================================================================
    //~ Options
    //~ =========================================================================
    private static final int kFABChangeTempIndex = 1;
    // Index as delivered to MenuItemClicked by the floating menu, not a position in the list built
    // by SetUpFABMenuItems.
    private static final int kFABChangeLocationIndex = 2;
    // Place key for the weather request; null means the request uses PlaceUtility.sCurrentPlace's
    // id instead.
    private String mKey;
    // Shown as the place title until a successful response replaces it with the returned city.
    private String mName;
    //~ =========================================================================
    //~ Data Objects
    //~ =========================================================================
    private LocaleUtility.UnitFormats mUnitFormat;
    //~ =========================================================================
    //~ Operators
    //~ =========================================================================
    private RecyclerView.OnScrollListener mRecyclerViewScrollListener;
    //~ =========================================================================
    //~ Binding
    //~ =========================================================================
    private WeatherListFragmentBinding mBinding;
    //~ =========================================================================
    //~ Callbacks
    //~ =========================================================================
    private Callback<WeatherModelNew> mGetWeatherCallback;


    //~ =========================================================================
    //~ Lifecycle Methods
    //~ =========================================================================
    public static WeatherListFragment NewInstance(String key, String name) {
        // Key and name are written straight into fields rather than into a Bundle.
        WeatherListFragment fragment = new WeatherListFragment();
        fragment.mKey = key;
        fragment.mName = name;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and reused by the request that each onCreateView enqueues.
        mGetWeatherCallback = new Callback<WeatherModelNew>() {
            @Override
            public void onResponse(Call<WeatherModelNew> call, Response<WeatherModelNew> response) {
                // A response can arrive after the fragment has left its activity; isAdded skips
                // all view work in that case.
                if(isAdded()) {
                    if(response.isSuccessful()) {
                        WeatherModelNew model = response.body();
                        // A fresh, empty WeatherModel is passed with the response body, so
                        // bindings that still read the older model get one with no values.
                        SetCurrentWeather(new WeatherModel(), model);
                    } else {
                        AlertUtility.ShowUnableToFindError(R.string.weather);
                    }
                    // Downloading is switched off in both the success and error branches;
                    // invalidateAll then re-runs the bindings, including the empty-view check.
                    mBinding.emptyListView.SetIsDownloading(false);
                    mBinding.invalidateAll();
                }
            }

            @Override
            public void onFailure(Call<WeatherModelNew> call, Throwable t) {
                // The error alerts are shown even when the fragment is no longer added; only the
                // view updates are guarded.
                InternalTestingErrorUtility.ShowOnFailureError(call, t);
                AlertUtility.ShowUnableToFindError(R.string.weather);
                if(isAdded()) {
                    mBinding.emptyListView.SetIsDownloading(false);
                    mBinding.invalidateAll();
                }
            }
        };

        mRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Passes true only while scrolling down by more than one pixel per event, for
                // example dy = 5, and false for dy of 1, 0 or any negative value.
                mBinding.weatherFab.ReactToScroll(dy > 1);
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.weather_list_fragment, container, false);
        // @BINDINGS:
        mUnitFormat = SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, com.qualalix.connect_common.utilities.LocaleUtility.GetDefaultUnitFormat());
        mBinding.setUnitFormat(mUnitFormat);
        mBinding.setEmptyListViewController(this);
        mBinding.weatherForecastRecyclerView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.setWeatherPlaceName(mName);
        mBinding.weatherFab.SetMenuItemClickedListener(this);

        // @SET OBJECTS:
        mBinding.emptyListView.SetIsDownloading(true);
        if(mKey == null) {
            // The request is passed through Activity.AddCallForLoadingAnimation, and the call it
            // returns is the one enqueued.
            retrofit2.Call<WeatherModelNew> call = Activity.AddCallForLoadingAnimation(WeatherApi.GetWeather(PlaceUtility.sCurrentPlace.mId));
            call.enqueue(mGetWeatherCallback);
        } else {
            retrofit2.Call<WeatherModelNew> call = Activity.AddCallForLoadingAnimation(WeatherApi.GetWeather(mKey));
            call.enqueue(mGetWeatherCallback);
        }
        return mBinding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // The fragment stops acting as controller and menu listener before the custom views are
        // destroyed; mBinding itself stays set.
        mBinding.setEmptyListViewController(null);
        mBinding.weatherFab.SetMenuItemClickedListener(null);
        mBinding.weatherFab.Destroy();
        mBinding.emptyListView.Destroy();
        mBinding.weatherForecastRecyclerView.removeOnScrollListener(mRecyclerViewScrollListener);
        mBinding.weatherForecastRecyclerView.Destroy();
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Releases the listener objects made in onCreate; onCreateView must not run again after
        // this.
        mRecyclerViewScrollListener        = null;
        mGetWeatherCallback                = null;
        super.onDestroy();
    }

    //~ =========================================================================
    //~ Menu Options
    //~ =========================================================================

    @Override
    public void MenuItemClicked(int menuItemIndex) {
        // Any index other than the two constants does nothing.
        switch(menuItemIndex) {
            case kFABChangeTempIndex: {
                SwitchUnitFormat();
                break;
            }
            case kFABChangeLocationIndex: {
                NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kWeatherPlaceSearchFragment);
                break;
            }
        }
    }

    //~ =========================================================================
    //~ Getters
    //~ =========================================================================
    @Override
    public void GetData() {
        // See lifecycle:
    }


    @Override
    public String GetPageTitle() {
        // No page title is supplied to the tabbed container.
        return null;
    }

    //~ =========================================================================
    //~ Empty View Methods
    //~ =========================================================================
    @Override
    public boolean EmptyViewIsNeeded() {
        // No adapter exists until SetCurrentWeather runs, so the answer comes from
        // GeneralUtilities.IsNullOrEmpty applied to whatever GetAdapter returns.
        return GeneralUtilities.IsNullOrEmpty(mBinding.weatherForecastRecyclerView.GetAdapter());
    }

    //~ =========================================================================
    //~ Internal Methods
    //~ =========================================================================
    public void SetCurrentWeather(WeatherModel weatherModel, WeatherModelNew weatherModelNew) {
        // Every successful response builds a new adapter and layout manager, replacing any from an
        // earlier response.
        ImageUtility.LoadImage(mBinding.weatherIcon, weatherModelNew.current.getIcon(), ImagesApi.ImageMode.UNIFORM);
        WeatherRecyclerViewAdapter adapter = new WeatherRecyclerViewAdapter();
        adapter.SetItems(weatherModelNew.seven_day);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.weatherForecastRecyclerView.setLayoutManager(layoutManager);
        mBinding.weatherForecastRecyclerView.setAdapter(adapter);
        // The menu gets the recycler view only after its adapter is set.
        mBinding.weatherFab.SetParentRecyclerView(mBinding.weatherForecastRecyclerView);
        mBinding.setWeatherModel(weatherModel);
        mBinding.setWeatherModelNew(weatherModelNew);
        // The city from the response replaces the name given to NewInstance.
        mBinding.setWeatherPlaceName(weatherModelNew.location.city);
        // The menu items are first created here, after data arrives, and rebuilt by
        // SwitchUnitFormat.
        SetUpFABMenuItems();
    }

    public void SetUpFABMenuItems() {
        // Order matters: temperature item first, location item second.
        List<CustomFloatingActionMenuItem.FABMenuItemData> menuItems = new ArrayList<>();
        menuItems.add(new CustomFloatingActionMenuItem.FABMenuItemData(GetChangeHint(), R.drawable.ic_action_temperature));
        menuItems.add(new CustomFloatingActionMenuItem.FABMenuItemData(getString(R.string.ChangeLocation), R.drawable.ic_white_location));
        mBinding.weatherFab.SetMenuItems(menuItems);
    }

    // Names the unit that a switch would select, for example the imperial unit string while the
    // current format is metric.
    public String GetChangeHint() {
        return ResourceUtility.GetString(R.string.SwitchTo) + " " + com.qualalix.connect_common.utilities.LocaleUtility.GetUnitString(com.qualalix.connect_common.utilities.LocaleUtility.GetOppositeUnitFormat(mUnitFormat));
    }

    public void SwitchUnitFormat() {
        // Toggles between the two formats, so calling it twice returns to the start.
        mUnitFormat = com.qualalix.connect_common.utilities.LocaleUtility.GetOppositeUnitFormat(mUnitFormat);
        // Saved so that WeatherViewHolder, which reads the preference on every bind, shows the new
        // unit.
        SharedPreferencesUtility.PutEnum(SharedPreferencesUtility.Preferences.kUnitFormat, mUnitFormat);
        mBinding.setUnitFormat(mUnitFormat);

        // Forces every forecast row to bind again with the saved unit.
        mBinding.weatherForecastRecyclerView.GetAdapter().notifyDataSetChanged();

        // Set changed string:
        SetUpFABMenuItems();
    }

    // Returns null when the model or its image URL is missing; otherwise tests four categories and
    // falls back to the daytime clear drawable when none match.
    public static Drawable GetBackgroundResource(WeatherModel weatherModel) {
        Drawable background = null;
        if(weatherModel == null || weatherModel.mImageUrl == null) return background;
        // Day or night picks between the two variants of the matched category.
        boolean isDay = !weatherModel.mIsNight;
        // All four checks run, but the if-chain below takes the first match in this order, so a
        // name found in both the light-clouds and storms arrays gets a light-clouds background.
        boolean isLightClouds = ParseImageURL(R.array.weather_light_clouds, weatherModel.mImageUrl);
        boolean isClear       = ParseImageURL(R.array.weather_light_clear, weatherModel.mImageUrl);
        boolean isStorms      = ParseImageURL(R.array.weather_storms, weatherModel.mImageUrl);
        boolean isOvercast    = ParseImageURL(R.array.weather_overcast, weatherModel.mImageUrl);

        int resourceId;

        // Default:
        resourceId = R.drawable.ic_weather_day_clear_bg;

        if(isLightClouds) {
            if(isDay) resourceId = R.drawable.ic_weather_day_light_clouds_bg;
            else resourceId = R.drawable.ic_weather_night_light_clouds_bg;
        } else if(isClear) {
            if(isDay) resourceId = R.drawable.ic_weather_day_clear_bg;
            else resourceId = R.drawable.ic_weather_night_clear_bg;
        } else if(isStorms) {
            if(isDay) resourceId = R.drawable.ic_weather_day_storms_bg;
            else resourceId = R.drawable.ic_weather_night_storms_bg;
        } else if(isOvercast) {
            if(isDay) resourceId = R.drawable.ic_weather_day_overcast_bg;
            else resourceId = R.drawable.ic_weather_night_overcast_bg;
        }
        background = ResourceUtility.GetDrawable(resourceId);
        return background;
    }

    // Ignores its argument and returns the daytime clear drawable.
    public static Drawable GetBackgroundResourceNewWeatherModel(WeatherModelNew weatherModel) {
        return ResourceUtility.GetDrawable(R.drawable.ic_weather_day_clear_bg);
    }

    /**
     * Checks whether the second underscore-separated part of the image name
     * (before the first dot) matches one of the identifiers in the given array.
     */
    public static boolean ParseImageURL(@ArrayRes int arrayId, String imageUrl) {
        // Example: "icons/day_rain.png" becomes "day_rain.png" after the last slash, "day_rain"
        // before the first dot, then parts "day" and "rain", so "rain" is compared
        // case-insensitively with each array entry.
        if(imageUrl == null) return false;
        // With no slash, lastIndexOf gives -1 and the whole string is used.
        String fileParts[] = imageUrl.substring(imageUrl.lastIndexOf('/') + 1).split("\\.");
        String parts[] = fileParts[0].split("_");
        // A name with no underscore, such as "sunny.png", has one part and returns false.
        if(parts.length < 2) return false;
        String identifiers[] = ResourceUtility.GetStringArray(arrayId);
        for(String identifier : identifiers) {
            if(identifier.equalsIgnoreCase(parts[1])) return true;
        }
        return false;
    }
}
