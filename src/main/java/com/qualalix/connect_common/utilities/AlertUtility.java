package com.qualalix.connect_common.utilities;

import android.app.AlertDialog;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.utilities.ResourceUtility;

/**
 * Shows a message in a dialog over the current screen; with no screen open, nothing is shown.
 */
public class AlertUtility {
    public static void Show(String inMessage) {
        Activity activity = Activity.GetActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setMessage(inMessage).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public static void Show(int inMessageId) {
        Show(ResourceUtility.GetString(inMessageId));
    }

    /**
     * "Unable to find" the named thing (a string resource such as "weather").
     */
    public static void ShowUnableToFindError(int inWhatId) {
        Show(ResourceUtility.GetString(R.string.UnableToFind, ResourceUtility.GetString(inWhatId)));
    }
}
