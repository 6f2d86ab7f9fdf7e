package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * A featured item of a place (GET /v1/Places/{placeId}/FeaturedItems).
 */
public class FeaturedItemModel {
    public enum FeaturedItemType {
        Feature,
        Event,
        Recommendation
    }

    @SerializedName("name")
    public String mName;
    @SerializedName("type")
    public FeaturedItemType mType;
}
