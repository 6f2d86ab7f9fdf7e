package com.qualalix.qualalix_weather;

/**
 * A place's historical weather for one month (WeatherService.GetPlannerWeather); nothing in this
 * app reads its fields.
 */
public class WeatherPlannerModel {
}
