package com.qualalix.connect_common.utilities;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the server's dates ("yyyy-MM-dd'T'HH:mm:ss", or "yyyy-MM-dd") and writes dates and times
 * for the user's locale.
 */
public class DateUtility {
    private static final String[] kServerPatterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /**
     * The date's milliseconds since 1970, or 0 when there is no date or it can't be read.
     */
    public static long GetMsFromDate(String date) {
        if (date == null) {
            return 0;
        }
        for (String pattern : kServerPatterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    public static String GetTimeString(long ms, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(ms));
    }

    /**
     * Date and time for the locale, e.g. "Jan 5, 2019 7:30 PM".
     */
    public static String GetDateTimeString(long ms) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(new Date(ms));
    }

    /**
     * The day of a server date for the locale, e.g. "Jan 5, 2019"; "" for no date.
     */
    public static String GetLocaleDateString(String date) {
        if (date == null) {
            return "";
        }
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new Date(GetMsFromDate(date)));
    }

    /**
     * The day of a server date from the given month, day and year fields, in the locale's order,
     * e.g. "MMMM", "dd", "yyyy" gives "January 05, 2019" in the US; "" for no date.
     */
    public static String GetLocaleDateString(String date, String month, String day, String year) {
        if (date == null) {
            return "";
        }
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), month + day + year);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(GetMsFromDate(date)));
    }
}
