/*
 * Holds the same feature fields as ChildFeatureModel one level deeper, with no further children.
 * It implements Serializable, which holds for imageUrls as parsed, since Gson fills a List field
 * with an ArrayList.
 */
package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Nested Child Feature model.
 */
public class NestedChildFeatureModel implements Serializable
    {
    @SerializedName("id")
    public int mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("allow_reservations")
    public boolean mAllowReservations;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("image_urls")
    public List<String> imageUrls;

    @SerializedName("parent_id")
    public int mParentId;

    @SerializedName("ordinal")
    public int ordinal;

    @SerializedName("map_id")
    public int mMapId;
    }
