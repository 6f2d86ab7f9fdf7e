/*
 * Holds the top-level weather response: current conditions, location and the seven-day list, each
 * mapped from its JSON key.
 */
package com.qualalix.qualalix_weather.new_weather_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherModelNew {

    @SerializedName("current")
    public Current current;
    @SerializedName("location")
    public Location location;
    @SerializedName("seven_day")
    public List<SevenDay> seven_day;
}
