package com.qualalix.connect_common.utilities;

import android.view.View;

import com.qualalix.qualalix_clicktracking.ClickTrackingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the taps the guest makes, in order: the view's id name and the class of the screen.
 */
public class ClickTrackingUtility {
    public static final List<ClickTrackingModel> sClickTracks = new ArrayList<>();

    public static void AddClickTrack(ClickTrackingModel.GestureType inGestureType, View inView, Class inContextClass) {
        ClickTrackingModel lTrack = new ClickTrackingModel();
        lTrack.mGestureType = inGestureType;
        lTrack.mElement = inView.getId() == View.NO_ID ? null : inView.getResources().getResourceEntryName(inView.getId());
        lTrack.mContext = inContextClass.getName();
        lTrack.mTimeMs = System.currentTimeMillis();
        sClickTracks.add(lTrack);
    }
}
