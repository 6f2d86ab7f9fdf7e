/*
 * Holds one airport record that Gson fills from JSON by the SerializedName keys; toString prints
 * every field on one line for logging.
 */
package com.qualalix.qualalix_flights;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.commonmodels.AddressModel;

public class AirportModel {

    @SerializedName("id")
    public String mId;
    @SerializedName("airport_code")
    public String mAirportCode;
    /**
     * Gson reads this from either "name" or "airport_name", and writes it back out under "name".
     */
    @SerializedName(value = "name", alternate = "airport_name")
    public String mName;
    @SerializedName("address")
    public AddressModel mAddress;
    @SerializedName("ref_id")
    public String mRefId;

    @Override
    public String toString() {
        return "AirportModel{" +
                "mId='" + mId + '\'' +
                ", mAirportCode='" + mAirportCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mAddress=" + mAddress +
                ", mRefId='" + mRefId + '\'' +
                '}';
    }
}
