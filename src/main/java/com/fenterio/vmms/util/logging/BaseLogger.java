/*
 * Appends timestamped, level-filtered lines to a per-day text file through one static instance,
 * while the logger's own diagnostics go to a pluggable platform Logger. The static block opens the
 * file as soon as the class loads. initialize closes any open writer, asks the platform logger for
 * a base directory, creates a VMSDK-Logs folder and the dated file there, and reopens that file
 * for appending. The public static methods funnel into writeLog, which drops lines below the
 * configured level and turns file output off after a write failure. Swapping the platform or
 * deleting the current file runs initialize again.
 */
package com.fenterio.vmms.util.logging;

import com.fenterio.vmms.util.enums.LogLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BaseLogger {
    /**
     * Assigned before the static block runs, so initialize and the static helpers that read
     * instance.platformLogger find it non-null.
     */
    private static BaseLogger instance = new BaseLogger();
    private FileWriter writer;
    private boolean fileLoggingEnabled;
    private LogLevel logLevel = LogLevel.INFO;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private Logger platformLogger = new SimpleLogger();

    static {
        instance.initialize();
    }

    private BaseLogger() {}

    private void initialize() {
        try {
            String filePath = getLogFilePath();
            // Closing first lets initialize run again, from setLogPlatform or deleteLogFile,
            // without keeping the earlier writer open.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e2) {
                    platformLogger.logError("Error closing logger", e2);
                }
                writer = null;
                fileLoggingEnabled = false;
            }
            // An empty path means the log directory could not be created, so lines are dropped
            // instead of written.
            if (filePath.equals("")) {
                fileLoggingEnabled = false;
            } else {
                // Append mode means a rerun on the same day continues the existing file instead of
                // truncating it.
                writer = new FileWriter(filePath, true);
                fileLoggingEnabled = true;
            }
            // The header goes through the same level filter as any other line.
            writeLog(String.format("VMMS SDK Version: %s (%s)", "1.1", Integer.valueOf(2)), LogLevel.INFO);
        } catch (Exception e) {
            platformLogger.logError("Could not init logger", e);
        }
    }

    private void writeLog(String text, LogLevel level) {
        // Filtering compares enum ordinals: a message is kept when its constant's position in
        // LogLevel is at or after the configured level's position.
        if (level.ordinal() >= logLevel.ordinal()) {
            String line = String.format("%s: %s\n", dateFormat.format(new Date()), text );
            if (fileLoggingEnabled) {
                try {
                    writer.append(line);
                    // Flushing after each line keeps the file current if the process stops.
                    writer.flush();
                } catch (Exception e) {
                    instance.platformLogger.logError("Error writing to log message", e);
                    // After a failed write, file output stays off until initialize runs again, and
                    // later calls only format their line and discard it.
                    fileLoggingEnabled = false;
                    try {
                        writer.close();
                    } catch (IOException e2) {
                        instance.platformLogger.logError("Error closing logger", e2);
                    }
                }
            }
        }
    }


    private static String getLogFilePath() throws IOException {
        // The file name carries the day as vmms-log- plus the eight-digit yyyyMMdd date. The name
        // is fixed when initialize runs, so a long-running process keeps writing to that first
        // day's file.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!getLogDirectory().equals("")) {
            String logPath = getLogDirectory() + File.separator + String.format("vmms-log-%s.txt", date);

            File file = new File(logPath);
            boolean createdFile = false;
            if (!file.exists()) {
                // createNewFile returns false when the file already exists, so only a newly
                // created file is reported.
                createdFile = file.createNewFile();
            }

            if (createdFile) {
                instance.platformLogger.logDebug("Created new log file successfully.");
            }

            instance.platformLogger.logDebug(String.format("VMMS Log path: %s", logPath));
            return logPath;
        }
        return "";
    }

    /**
     * Returns the absolute path of VMSDK-Logs under the platform's logs directory, creating it on
     * first use. It returns an empty string if the folder is absent and mkdirs fails.
     */
    private static String getLogDirectory(){
        String basePath = instance.platformLogger.getLogsDirectory();
        File file = new File(basePath + File.separator + "VMSDK-Logs");
        if (!file.exists()) {
            boolean createdDir = file.mkdirs();
            if (!createdDir) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    public static void logDebug(String text) {
    }

    public static void logError(String text) {
        instance.writeLog(String.format("[ERROR] %s", text), LogLevel.ERROR);
    }

    public static void logInfo(String text) {
        instance.writeLog(String.format("[INFO] %s", text), LogLevel.INFO);
    }

    public static void logMessage(String message, LogLevel level) {
        switch (level) {
            case VERBOSE:
                logVerbose(message);
                break;
            case DEBUG:
                logDebug(message);
                break;
            case INFO:
                logInfo(message);
                break;
            case WARN:
                logWarn(message);
                break;
            case ERROR:
                logError(message);
                break;
        }
    }

    public static void logVerbose(String text) {
    }

    public static void logWarn(String text) {
        instance.writeLog(String.format("[WARN] %s", text), LogLevel.WARN);
    }


    public static void setLogLevel(LogLevel logLevel) {
        // Applies to every later write, including the header that a later initialize writes.
        instance.logLevel = logLevel;
    }

    /**
     * Sets the log platform for the SDK
     * @param logger the platform logger
     */
    public static void setLogPlatform(Logger logger) {
        // The new platform must be set before initialize, because initialize takes the log
        // directory from it.
        instance.platformLogger = logger;
        instance.initialize();
    }

    /**
     * Deletes the given log file. If it is the current log file, the writer is closed first
     * and the logger is re-initialized afterwards.
     * @param path String path to file
     */
    public void deleteLogFile(String path) {
        try {
            // Only the name part of path is used, and the file is then looked up inside the log
            // directory.
            String fileName = new File(path).getName();
            // getLogFilePath recomputes today's name and creates that file if it is absent.
            String currentFilePath = getLogFilePath();
            File currentFile = new File(currentFilePath);
            BaseLogger.logInfo(String.format("Deleting log file: %s", fileName));

            // A case-insensitive match against today's file name decides whether the open writer
            // must be released before the delete.
            boolean deletingCurrentFile = fileName.equalsIgnoreCase(currentFile.getName());
            if (deletingCurrentFile) {
                // Turning file output off first makes writeLog skip the file while the writer is
                // closed and null.
                fileLoggingEnabled = false;
                writer.flush();
                writer.close();
                writer = null;
            }

            File targetFile = deletingCurrentFile ? currentFile : new File(getLogDirectory(), fileName);
            if (!targetFile.delete()) {
                // When the current file is being deleted, this warning is not written to the file,
                // because the writer is already closed.
                BaseLogger.logWarn(String.format("Could not delete log file"));
            }

            if (deletingCurrentFile) {
                // Reopens logging, which creates today's file again.
                initialize();
            }
        } catch (IOException e) {
            instance.platformLogger.logError(String.format("Error deleting log file: %s", path), e);
        }
    }

    /**
     * Get all log files
     */
    public List<String> getAllLogFiles() {
        try {
            File logDir = new File(getLogDirectory());
            if (logDir.exists()) {
                // Returns bare file names, not paths, as a fixed-size list; a failure in the
                // listing ends in the catch and an empty list.
                return Arrays.asList(logDir.list());
            }
        } catch (Exception e) {
            BaseLogger.logError(String.format("Error listing log files: %s", e));
        }
        return Collections.emptyList();
    }
}
