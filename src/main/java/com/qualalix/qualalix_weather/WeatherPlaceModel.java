package com.qualalix.qualalix_weather;

/**
 * A place found by the weather place search (WeatherService.GetWeatherPlaces); nothing in this
 * app reads its fields.
 */
public class WeatherPlaceModel {
}
