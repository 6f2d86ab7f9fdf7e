package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a place search (GET /v1/Places/Groups/WithWaitTime).
 */
public class PlaceSearchResponse {
    @SerializedName("places")
    public List<PlaceModel> mPlaces;
}
