package com.fenterio.vmms.util.enums;

/**
 * Log levels from least to most severe; BaseLogger compares their ordinals.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
