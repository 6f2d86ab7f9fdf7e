package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rooms offered to the booking widget (POST /v1/Brand/80/Availability).
 */
public class BookingModel {
    @SerializedName("rooms")
    public List<String> mRooms;
}
