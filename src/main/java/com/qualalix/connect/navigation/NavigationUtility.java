/*
 * Extends the common navigation utility with this app's screen types and turns them into
 * fragments. GoTo is the entry point and hands off to the inherited NavigateTo. GetNavigationType
 * maps a mobile menu button to a navigation type. The Navigate override builds the four app
 * screens it knows and passes every other type to the base class.
 */
package com.qualalix.connect.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualalix.connect.weather.WeatherListFragment;
import com.qualalix.connect.features.ChildFeatureFragment;
import com.qualalix.connect.features.FeatureFragment;
import com.qualalix.connect.features.NestedChildFeatureDetailFragment;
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
        kWeatherListFragment,
        kFeatureFragment
    }

    /**
     * Same as the two-argument GoTo, so the screen opens with a null bundle.
     */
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
        // A null button type throws NullPointerException here, because a Java switch on an enum
        // reads its ordinal.
        switch (inButtonType) {
            case Wayfinding:
                return CommonNavigationType.kWayfindingMapFragment;
            case Weather:
                return ConnectNavigationType.kWeatherListFragment;
            case Unauthorized:
                return CommonNavigationType.kUnAuthorizedFragment;
            case Feature:
                return ConnectNavigationType.kFeatureFragment;
            // Every other button type gets null.
            default:
                return null;
        }
    }

    @Override
    protected Fragment Navigate(Enum type, int containerId, Bundle argBundle, FragmentManager argFragmentManager) {
        // Compared by identity, which is exact for enum constants. kWeatherPlaceSearchFragment and
        // kMenuSectionFragment match none of these branches.
        if (type == ConnectNavigationType.kWeatherListFragment) {
            // The menu's weather is the current place's: no key.
            return Navigate(WeatherListFragment.NewInstance(null, null), containerId, argBundle, argFragmentManager);
        }
        if (type == ConnectNavigationType.kFeatureFragment) {
            return Navigate(FeatureFragment.class, containerId, argBundle, argFragmentManager);
        }
        if (type == ConnectNavigationType.kChildFeatureFragment) {
            return Navigate(ChildFeatureFragment.class, containerId, argBundle, argFragmentManager);
        }
        if (type == ConnectNavigationType.kNestedChildDetailFragment) {
            return Navigate(NestedChildFeatureDetailFragment.class, containerId, argBundle, argFragmentManager);
        }
        // Common types, and any connect type without a branch above, are left to the base class.
        return super.Navigate(type, containerId, argBundle, argFragmentManager);
    }
}
