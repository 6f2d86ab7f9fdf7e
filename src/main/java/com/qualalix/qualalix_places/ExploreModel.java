package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * A place's explorer configuration (GET /v1/Places/{placeId}/ExplorerConfig).
 */
public class ExploreModel {
    @SerializedName("place_id")
    public int mPlaceId;
}
