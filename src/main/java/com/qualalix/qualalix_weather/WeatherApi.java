/*
 * A static front over the weather service. Most methods add the current language from
 * LocaleUtility as the culture. Each one returns an unsent Call, and the caller decides whether to
 * execute or enqueue it.
 */
package com.qualalix.qualalix_weather;

import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

import java.util.List;

import retrofit2.Call;

public class WeatherApi {
    public static Call<WeatherModelNew> GetWeather(int placeId) {
        return RetrofitUtility.GetService().GetWeather(placeId, LocaleUtility.GetLanguage());
    }
    /**
     * Always asks for the seven-day forecast by passing true.
     */
    public static Call<WeatherModelNew> GetWeather(String key) {
        return RetrofitUtility.GetService().GetWeather(key, true, LocaleUtility.GetLanguage());
    }

    public static Call<List<WeatherPlaceModel>> GetWeatherPlaces(String query) {
        return RetrofitUtility.GetService().GetWeatherPlaces(query, LocaleUtility.GetLanguage());
    }

    public static Call<WeatherPlannerModel> GetPlannerWeather(int placeId, String month) {
        return RetrofitUtility.GetService().GetPlannerWeather(placeId, month, LocaleUtility.GetLanguage());
    }

    /**
     * Unlike the others, this method takes the culture from the caller instead of from
     * LocaleUtility.
     */
    public static Call<WeatherPlannerModel> GetChangeLocationPlanner(int month, String key, String culture) {
        return RetrofitUtility.GetService().GetChangeLocationPlanner(month, key, culture);
    }

}
