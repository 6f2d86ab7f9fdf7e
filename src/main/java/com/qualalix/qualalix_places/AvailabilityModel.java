package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rooms available at a place (POST v1/Places/{placeId}/Availability).
 */
public class AvailabilityModel {
    @SerializedName("rooms")
    public List<String> mRooms;
}
