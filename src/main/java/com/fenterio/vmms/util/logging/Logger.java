package com.fenterio.vmms.util.logging;

/**
 * The platform's logger that BaseLogger writes through.
 */
public interface Logger {
    String getLogsDirectory();

    void logDebug(String text);

    void logError(String text, Exception e);
}
