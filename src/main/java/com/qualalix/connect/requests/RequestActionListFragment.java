package com.qualalix.connect.requests;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.DateUtility;
import com.qualalix.core_sdk.utilities.ResourceUtility;
import com.qualalix.qualalix_requests.RequestModel;

import java.text.DateFormat;
import java.util.Date;

/**
 * The texts and colours of a request's header, which its binding shows. The page itself is not in
 * this code, so only these helpers are.
 */
public class RequestActionListFragment {
    private static final long kMsPerMinute = 60 * 1000;

    /**
     * When the request was made: date and time, or the time only; "" when not known.
     */
    public static String GetTimeString(Long ms, boolean withDate) {
        if (ms == null) {
            return "";
        }
        return withDate ? DateUtility.GetDateTimeString(ms) : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(ms));
    }

    public static String GetStatusString(RequestModel.Status status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case kInProgress:
                return ResourceUtility.GetString(R.string.RequestInProgress);
            case kCompleted:
                return ResourceUtility.GetString(R.string.RequestCompleted);
            case kCancelled:
                return ResourceUtility.GetString(R.string.RequestCancelled);
            default:
                return ResourceUtility.GetString(R.string.RequestOpen);
        }
    }

    public static int GetRequestStatusColor(RequestModel.Status status) {
        if (status == RequestModel.Status.kCompleted) {
            return ResourceUtility.GetColor(R.color.requestCompleted);
        }
        if (status == RequestModel.Status.kCancelled) {
            return ResourceUtility.GetColor(R.color.requestCancelled);
        }
        return ResourceUtility.GetColor(R.color.requestOpen);
    }

    /**
     * The minutes until the request is due, e.g. "15 min", or past it, e.g. "Overdue by 5 min".
     */
    public static String GetETAString(long etaMs) {
        long minutes = Math.floorDiv(etaMs - System.currentTimeMillis(), kMsPerMinute);
        if (minutes < 0) {
            return ResourceUtility.GetString(R.string.OverdueBy) + " " + ResourceUtility.GetString(R.string.Minutes, -minutes);
        }
        return ResourceUtility.GetString(R.string.Minutes, minutes);
    }
}
