package com.qualalix.core_sdk;

import android.util.Log;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the REST calls to the log: each start and end, and each answer that is neither a success
 * nor an error the route expects.
 */
public class Qualalix {
    private static final String kTag = "Qualalix";

    public static void RequestStarted(Request inRequest) {
        Log.v(kTag, "Started " + inRequest.method() + " " + inRequest.url().encodedPath());
    }

    public static void RequestEnded(Request inRequest) {
        Log.v(kTag, "Ended " + inRequest.method() + " " + inRequest.url().encodedPath());
    }

    public static void ReportAPICall(Request inRequest, Response inResponse, String inErrorInfo, List<Integer> inExpectedErrors) {
        if (!inResponse.isSuccessful() && (inExpectedErrors == null || !inExpectedErrors.contains(inResponse.code()))) {
            Log.w(kTag, inRequest.method() + " " + inRequest.url().encodedPath() + ": " + inResponse.code() + " " + inErrorInfo);
        }
    }

    public static void InvalidRefreshToken() {
        Log.w(kTag, "The refresh token was refused");
    }

    /**
     * Called when renewed credentials are refused too. Returns whether something handled it; no
     * handler is registered, so the failure is reported.
     */
    public static boolean AuthenticationFailure() {
        Log.w(kTag, "Authentication failed");
        return false;
    }
}
