package com.qualalix.connect.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualalix.connect.weather.WeatherListFragment;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel.MobileMenuButtonType;

/**
 * The connect screens' navigation: their types, and the menu's buttons mapped to navigation types.
 */
public class NavigationUtility extends com.qualalix.connect_common.navigation.NavigationUtility {
    public enum ConnectNavigationType {
        kChildFeatureFragment,
        kNestedChildDetailFragment,
        kWeatherPlaceSearchFragment,
        kMenuSectionFragment,
        kWeatherListFragment
    }

    public static void GoTo(Enum inType) {
        GoTo(inType, null);
    }

    public static void GoTo(Enum inType, Bundle inArguments) {
        NavigateTo(inType, inArguments);
    }

    /**
     * The navigation type a menu button opens, or null for a button whose screen is not in this
     * app.
     */
    public static Enum GetNavigationType(MobileMenuButtonType inButtonType) {
        switch (inButtonType) {
            case Wayfinding:
                return CommonNavigationType.kWayfindingMapFragment;
            case Weather:
                return ConnectNavigationType.kWeatherListFragment;
            case Unauthorized:
                return CommonNavigationType.kUnAuthorizedFragment;
            default:
                return null;
        }
    }

    @Override
    protected Fragment Navigate(Enum type, int containerId, Bundle argBundle, FragmentManager argFragmentManager) {
        if (type == ConnectNavigationType.kWeatherListFragment) {
            // The menu's weather is the current place's: no key.
            return Navigate(WeatherListFragment.NewInstance(null, null), containerId, argBundle, argFragmentManager);
        }
        return super.Navigate(type, containerId, argBundle, argFragmentManager);
    }
}
