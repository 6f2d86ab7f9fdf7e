package com.qualalix.qualalix_weather.new_weather_model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a Limited weather response is for.
 */
public class Location {
    @SerializedName("city")
    public String city;
}
