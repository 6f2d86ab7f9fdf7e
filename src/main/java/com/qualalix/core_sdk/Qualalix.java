package com.qualalix.core_sdk;

import android.util.Log;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the REST calls: the number in flight and each answer that is neither a success nor an
 * error the route expects.
 */
public class Qualalix {
    private static final String kTag = "Qualalix";
    private static int sRequestsInFlight;

    public static synchronized void RequestStarted(Request inRequest) {
        sRequestsInFlight++;
    }

    public static synchronized void RequestEnded(Request inRequest) {
        sRequestsInFlight--;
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
