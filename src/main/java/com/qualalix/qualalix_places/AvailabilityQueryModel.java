package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import com.qualalix.core_sdk.utilities.GsonUtility;

/**
 * The stay that an availability request asks about; sent as a query value through toString().
 */
public class AvailabilityQueryModel {
    @SerializedName("check_in")
    public String mCheckIn;
    @SerializedName("check_out")
    public String mCheckOut;
    @SerializedName("adults")
    public Integer mAdults;

    @Override
    public String toString() {
        return GsonUtility.GetJsonString(this);
    }
}
