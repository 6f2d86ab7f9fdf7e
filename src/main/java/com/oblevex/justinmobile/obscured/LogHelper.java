package com.oblevex.justinmobile.obscured;

import android.util.Log;

/**
 * Class that handles logging with a common tag prefix
 * and a limited tag length.
 */
public class LogHelper {

    private static final String PREFIX = "SALTO_";
    private static final int PREFIX_LENGTH = PREFIX.length();
    private static final int MAX_LENGTH = 23;

    private LogHelper() {
        // Prevent instantiation
    }

    /**
     * Returns a log tag of limited size from a class name
     */
    public static String tag(String className) {
        // PREFIX is 6 characters. Names of up to 17 characters are kept whole, giving a
        // 23-character tag. Longer names are cut to 16 characters, giving a 22-character tag.
        if (className.length() > MAX_LENGTH - PREFIX_LENGTH) {
            // limit to MAX_LENGTH
            return PREFIX + className.substring(0, MAX_LENGTH - PREFIX_LENGTH - 1);
        } else {
            return PREFIX + className;
        }

    }

    public static String tag(Class<?> aClass) {
        // Uses the simple name, so classes with the same simple name in different packages share a
        // tag.
        return LogHelper.tag(aClass.getSimpleName());
    }

    /**
     * VERBOSE messages are discarded
     */
    public static void verbose(String tag, String message) {
    }

    /**
     * VERBOSE messages are discarded
     */
    public static void verbose(String tag, String message, Throwable ex) {
    }

    /**
     * DEBUG messages are discarded
     */
    public static void debug(String tag, String message) {
    }

    /**
     * DEBUG messages are discarded
     */
    public static void debug(String tag, String message, Throwable ex) {
    }

    /**
     * Log an INFO message
     */
    public static void info(String tag, String message) {
        // Only INFO and higher levels reach the system log.
        Log.i(tag, message);
    }

    /**
     * Log an INFO message
     */
    public static void info(String tag, String message, Throwable ex) {
        Log.i(tag, message, ex);
    }

    /**
     * Log a WARNING message
     */
    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Log a WARNING message
     */
    public static void warning(String tag, String message, Throwable ex) {
        Log.w(tag, message, ex);
    }

    /**
     * Log an ERROR message
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Log an ERROR message
     */
    public static void error(String tag, String message, Throwable ex) {
        Log.e(tag, message, ex);
    }
}
