package com.fenterio.vmms.util.logging;

/**
 * Default Logger: writes to the standard streams, logs under the temporary directory.
 */
public class SimpleLogger implements Logger {

    @Override
    public String getLogsDirectory() {
        return System.getProperty("java.io.tmpdir");
    }

    @Override
    public void logDebug(String text) {
        System.out.println(text);
    }

    @Override
    public void logError(String text, Exception e) {
        System.err.println(e != null ? String.format("%s: %s", text, e) : text);
    }
}
