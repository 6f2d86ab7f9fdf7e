package com.qualalix.qualalix_clicktracking;

/**
 * One tap the guest made: how, on which view, on which screen, and when.
 */
public class ClickTrackingModel {
    public enum GestureType {
        Click
    }

    /**
     * What kind of item a tracked reference id names.
     */
    public enum ClickTrackRefIdType {
        Feature
    }

    public GestureType mGestureType;
    public String mElement;
    public String mContext;
    public long mTimeMs;
}
