package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * A place's app configuration (GET /v1/Place/{placeId}/Config).
 */
public class PlaceConfigModel {
    @SerializedName("place_id")
    public int mPlaceId;
}
