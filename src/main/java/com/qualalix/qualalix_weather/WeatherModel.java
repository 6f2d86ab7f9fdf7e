package com.qualalix.qualalix_weather;

/**
 * A place's weather, as the weather page binds it.
 */
public class WeatherModel {
}
