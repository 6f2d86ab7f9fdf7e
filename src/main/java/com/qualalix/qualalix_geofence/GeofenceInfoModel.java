/*
 * Gson reads each campaign from GeofenceApi's query into this model. The midpoint and radius give
 * the circle, and the two flags tell whether the campaign is live.
 */
package com.qualalix.qualalix_geofence;

import com.google.gson.annotations.SerializedName;

/**
 * One geofence campaign of a place: a circle around a midpoint, in metres.
 */
public class GeofenceInfoModel {
    @SerializedName("ref_id")
    public String mRefId;
    @SerializedName("midpoint")
    public MidpointModel mMidpoint;
    @SerializedName("radius")
    public float mRadius;
    @SerializedName("place_id")
    public int mPlaceId;
    /**
     * is_active and is_deleted are separate keys; either one reads as false when absent.
     */
    @SerializedName("is_active")
    public boolean mIsActive;
    @SerializedName("is_deleted")
    public boolean mIsDeleted;

    public static class MidpointModel {
        @SerializedName("latitude")
        public double mLatitude;
        @SerializedName("longitude")
        public double mLongitude;
    }
}
