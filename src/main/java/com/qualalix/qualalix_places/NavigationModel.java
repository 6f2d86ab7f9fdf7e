package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * A place's navigation (GET /v1/Places/{placeId}/Navigation).
 */
public class NavigationModel {
    @SerializedName("place_id")
    public int mPlaceId;
}
