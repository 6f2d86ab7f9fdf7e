package com.qualalix.skyview;

import android.os.Bundle;

import com.qualalix.connect.ConnectActivity;

/**
 * A light weight wrapper activity that sets up the app's navigation utility.
 */

public class AmericanAirlinesActivity extends ConnectActivity
{
	/**
	 * The base onCreate runs first, then Init replaces the shared navigation utility, so this
	 * app's mapping wins over anything set during base setup.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//Init Navigation Utility
		AmericanAirlinesNavigationUtility.Init();
	}


	@Override
	public void onResume()
	{
		super.onResume();
	}
}
