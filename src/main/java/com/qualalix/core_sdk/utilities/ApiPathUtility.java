package com.qualalix.core_sdk.utilities;

import android.content.Context;

import com.qualalix.core_sdk.R;

/**
 * Points the REST clients at the server that the app's setting names: the string resource
 * api_host is the base URL of both the API ("APIPath") and the sign-in server ("OAuthPath").
 * Base URLs that the host has given already (tests, SetHost) are kept.
 */
public class ApiPathUtility {
    public static void Init(Context inContext) {
        ContextUtility.SetContext(inContext);
        if (System.getProperty("APIPath") == null) {
            SetHost(inContext.getString(R.string.api_host));
        }
    }

    public static void SetHost(String inBaseUrl) {
        System.setProperty("APIPath", inBaseUrl);
        System.setProperty("OAuthPath", inBaseUrl);
    }
}
