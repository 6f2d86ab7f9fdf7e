package com.qualalix.connect_common.internaltesting;

import android.util.Log;

import retrofit2.Call;

/**
 * Reports failures that internal testers need to see in the log.
 */
public class InternalTestingErrorUtility {
    private static final String kTag = "InternalTesting";

    public static void ShowOnFailureError(Call inCall, Throwable inThrowable) {
        Log.e(kTag, "Request failed: " + (inCall == null ? "" : inCall.request().url()), inThrowable);
    }

    public static void ReportException(Exception inException) {
        Log.e(kTag, "Exception", inException);
    }
}
