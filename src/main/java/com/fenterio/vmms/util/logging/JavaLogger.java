package com.fenterio.vmms.util.logging;

import org.apache.logging.log4j.LogManager;

/**
 * Implementation for Logger interface.
 * Accomplishes all logging for the SDK using Log4j.
 */

public class JavaLogger implements Logger {
    private static final org.apache.logging.log4j.Logger logger = LogManager.getLogger(JavaLogger.class);

    @Override
    public String getLogsDirectory() {
        // Relative path, so logs go to a VMSDK-Logs folder under the process working directory.
        return "."; // current working directory
    }

    @Override
    public void logDebug(String text) {
        logger.debug(text);
    }

    @Override
    public void logError(String text, Exception e) {
        // A null exception is logged as the message alone.
        if (e != null) {
            logger.error(text,e);
        } else {
            logger.error(text);
        }
    }
}
