/*
 * Gson fills the weather JSON into holders in which every measure carries both unit values, such
 * as "temperature":{"f":..,"c":..}. Each holder's getter then picks one of them by the unit
 * format. Missing keys leave the Double and Integer fields null and mIsNight false, so callers of
 * the getters must handle null.
 */
package com.qualalix.qualalix_weather;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.utilities.LocaleUtility;

/**
 * A place's weather, as the weather page binds it: each measure in both unit formats.
 */
public class WeatherModel {
    @SerializedName("image_url")
    public String mImageUrl;
    @SerializedName("is_night")
    public boolean mIsNight;
    @SerializedName("temperature")
    public TemperatureModel mTemperature;
    @SerializedName("feels_like_temperature")
    public TemperatureModel mFeelsLikeTemperature;
    @SerializedName("wind")
    public WindModel mWind;
    @SerializedName("pressure")
    public PressureModel mPressure;
    @SerializedName("relative_humidity")
    public Integer mRelativeHumidity;

    public static class TemperatureModel {
        @SerializedName("f")
        public Double mFahrenheit;
        @SerializedName("c")
        public Double mCelsius;

        public Double GetTemp(LocaleUtility.UnitFormats inUnitFormat) {
            // Only kImperial selects Fahrenheit; every other format, and a null argument, gets
            // Celsius.
            return inUnitFormat == LocaleUtility.UnitFormats.kImperial ? mFahrenheit : mCelsius;
        }
    }

    public static class WindModel {
        @SerializedName("mph")
        public Double mMph;
        @SerializedName("kph")
        public Double mKph;

        public Double GetWindSpeed(LocaleUtility.UnitFormats inUnitFormat) {
            // Follows the same rule as the temperature getter: miles per hour for kImperial,
            // kilometres per hour for anything else.
            return inUnitFormat == LocaleUtility.UnitFormats.kImperial ? mMph : mKph;
        }
    }

    public static class PressureModel {
        @SerializedName("in")
        public Double mInches;
        @SerializedName("mb")
        public Double mMillibars;

        public Double GetPressure(LocaleUtility.UnitFormats inUnitFormat) {
            // Inches for kImperial, millibars for any other format.
            return inUnitFormat == LocaleUtility.UnitFormats.kImperial ? mInches : mMillibars;
        }
    }
}
