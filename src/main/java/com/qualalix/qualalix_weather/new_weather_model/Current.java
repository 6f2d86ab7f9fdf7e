/*
 * Holds the current conditions mapped by Gson from JSON keys. getIcon turns the raw icon value
 * into an image file name.
 */
package com.qualalix.qualalix_weather.new_weather_model;

import com.google.gson.annotations.SerializedName;

public class Current {
    @SerializedName("icon")
    public String icon;
    @SerializedName("conditions")
    public String conditions;
    @SerializedName("temperature_f")
    public int temperature_f;
    @SerializedName("temperature_c")
    public int temperature_c;
    @SerializedName("dew_point_f")
    public double dew_point_f;
    @SerializedName("dew_point_c")
    public double dew_point_c;
    @SerializedName("wind_speed_mph")
    public double wind_speed_mph;
    @SerializedName("wind_speed_kph")
    public double wind_speed_kph;
    @SerializedName("precipitation")
    public double precipitation;
    @SerializedName("weather")
    public String weather;

    /**
     * Prefixes DROPLET_ and appends .PNG only where they are missing: "SUN" becomes
     * "DROPLET_SUN.PNG" and "DROPLET_SUN" becomes "DROPLET_SUN.PNG". The checks are
     * case-sensitive, so "DROPLET_SUN.png" becomes "DROPLET_SUN.png.PNG". A null icon throws
     * NullPointerException.
     */
    public String getIcon(){

        if(icon.contains("DROPLET_"))
        {
            if(icon.contains("PNG"))
            {
                return icon;
            }
            return icon+".PNG";
        }
        return "DROPLET_"+icon+".PNG";
    }
}
