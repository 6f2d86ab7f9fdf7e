package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an error answer, such as {"message": "Place 9 not found"}.
 */
public class ErrorModel {
    @SerializedName("message")
    public String mMessage;
}
