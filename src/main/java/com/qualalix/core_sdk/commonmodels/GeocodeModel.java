/*
 * Maps a latitude and longitude pair with its ref_id from JSON. Coordinates default to 0.0 when
 * their keys are absent, and toString prints all three fields on one line.
 */
package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;

/**
 * Standardized geocode model
 */
public class GeocodeModel
    {
    @SerializedName("latitude")
    public double mLatitude;

    @SerializedName("longitude")
    public double mLongitude;

    @SerializedName("ref_id")
    public String mRefId;

    @Override
    public String toString()
        {
        return "GeocodeModel{" +
            "mLatitude:" + mLatitude +
            ", mLongitude:" + mLongitude +
            ", mRefId:" + mRefId +
            "}";
        }
    }
