/*
 * Sends the shared Logger calls to Android's logcat: debug messages at debug level, and errors
 * with their exception at error level. It reports the external storage root as the logs directory.
 */
package com.fenterio.vmms.android.model;

import android.os.Environment;
import android.util.Log;

import com.fenterio.vmms.util.logging.Logger;

public class AndroidLogger implements Logger {

    /**
     * Uses the simple name of the Logger interface, not of this class, so every entry appears
     * under the tag "Logger".
     */
    private static final String tag = Logger.class.getSimpleName();

    @Override
    public String getLogsDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public void logDebug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void logError(String message, Exception e) {
        Log.e(tag, message, e);
    }
}
