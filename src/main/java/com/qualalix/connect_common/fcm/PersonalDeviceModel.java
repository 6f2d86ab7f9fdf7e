/*
 * Request body pairing a token, serialized as identifier, with the deviceid read from GlobalData
 * when the object is built.
 */
package com.qualalix.connect_common.fcm;

import com.google.gson.annotations.SerializedName;
import com.qualalix.connect_common.GlobalData;

public class PersonalDeviceModel {

    @SerializedName("identifier")
    public String mIdentifier;

    @SerializedName("deviceid")
    public String mDeviceId;

    public PersonalDeviceModel(String inIdentifier) {
        mIdentifier = inIdentifier;
        mDeviceId = GlobalData.GetDeviceId();
    }

}
