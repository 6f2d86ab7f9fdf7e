/*
 * Installs this subclass as the shared navigation helper and reroutes one navigation request. Init
 * must run before code relies on the shared instance.
 */
package com.qualalix.skyview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.qualalix.connect.navigation.NavigationUtility;

/**
 *	NavigationUtility
 *	Helper class to facilitate app navigation
 */

public class AmericanAirlinesNavigationUtility extends NavigationUtility
{
	public static void Init()
	{
		// Overwrites the inherited static instance, so a later call replaces the earlier helper.
		sNavigationUtility = new AmericanAirlinesNavigationUtility();
	}
	
	
	@Override
	protected Fragment Navigate(Enum type, int containerId, Bundle argBundle, FragmentManager argFragmentManager)
	{
		// Common Connect
		if (type == com.qualalix.connect_common.navigation.NavigationUtility.CommonNavigationType.kWayfindingMapFragment)
		{
			// The common wayfinding-map request opens the app's own map fragment class in the
			// given container.
			return Navigate(AmericanAirlinesLokionFragment.class, containerId, argBundle, argFragmentManager);
		}
	
		// Every other type is handled by the parent.
		return super.Navigate(type, containerId, argBundle, argFragmentManager);
	}
}
