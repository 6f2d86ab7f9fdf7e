package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a place's More page (GET /v1/Places/{placeId}/MobileMore).
 */
public class MoreModel {
    @SerializedName("name")
    public String mName;
}
