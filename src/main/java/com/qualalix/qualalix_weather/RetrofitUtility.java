/*
 * Declares the Retrofit interface for the weather endpoints and hands out one shared instance of
 * it. GetService builds the service on first use through the inherited Create, passing along a
 * resetter. The resetter only nulls the cached field, so the next GetService call builds a fresh
 * service. Callers get Call objects back that have not been sent yet.
 */
package com.qualalix.qualalix_weather;

import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static WeatherService sWeatherService;
    /**
     * Clearing the field, rather than rebuilding here, delays the rebuild until the next
     * GetService call.
     */
    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sWeatherService = null;
        }
    };

    public interface WeatherService {

        /**
         * Sends the search text and culture as query parameters, giving a URL such as
         * /v1/Weather/Places?query=...&culture=....
         */
        @GET("/v1/Weather/Places")
        Call<List<WeatherPlaceModel>> GetWeatherPlaces(@Query("query") String query, @Query("culture") String culture);
        /**
         * Here month is a string path segment, while the change-location planner below takes month
         * as an int.
         */
        @GET("/v1/Weather/Places/{placeId}/Historical/{month}")
        Call<WeatherPlannerModel> GetPlannerWeather(@Path("placeId") int placeId, @Path("month") String month, @Query("culture") String culture);
        @GET("/v1/weather/Historical/{month}")
        Call<WeatherPlannerModel> GetChangeLocationPlanner(@Path("month") int month, @Query("key") String key, @Query("culture") String culture);
        /**
         * The sevendayforecast flag is sent as a query parameter alongside the key.
         */
        @GET("/v1/Weather/Limited")
        Call<WeatherModelNew> GetWeather(@Query("key") String key, @Query("sevendayforecast") boolean sevenDayForecast, @Query("culture") String culture);
        /**
         * This overload differs from the one above by parameter types (int and String versus
         * String, boolean and String) and calls the v2 place-based path, which sends no forecast
         * flag.
         */
        @GET("/v2/Places/{placeId}/Weather/Limited")
        Call<WeatherModelNew> GetWeather(@Path("placeId") int placeId, @Query("culture") String culture);

    }

    /**
     * Synchronized on the class, so two first calls cannot both build a service and overwrite each
     * other's cached instance.
     */
    public static synchronized WeatherService GetService() {
        if(sWeatherService == null) {
            sWeatherService = Create(WeatherService.class, sServiceResetter);
        }
        return sWeatherService;
    }
}
