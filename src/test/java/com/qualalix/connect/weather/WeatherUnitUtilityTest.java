/*
 * Checks WeatherUnitUtility's string builders. Header texts pick the Fahrenheit or Celsius, mph or
 * kph value of the current conditions by unit format. Precipitation keeps its format's number of
 * decimals and the default locale's separator. Value strings are cut to whole numbers, with an
 * optional label and unit. SetUp fills one model with paired imperial and metric values and pins
 * the US locale.
 */
package com.qualalix.connect.weather;

import static org.junit.Assert.assertEquals;

import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;
import com.qualalix.qualalix_weather.new_weather_model.Current;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherUnitUtilityTest {
    private WeatherModelNew mWeather;

    @Before
    public void SetUp() {
        // ContextUtility is pointed at the application before any formatting call is made.
        ContextUtility.SetContext(RuntimeEnvironment.getApplication());
        Locale.setDefault(Locale.US);
        mWeather = new WeatherModelNew();
        mWeather.current = new Current();
        // Each imperial and metric pair holds different numbers, so picking the wrong field for a
        // format shows up in the asserted text.
        mWeather.current.temperature_f = 72;
        mWeather.current.temperature_c = 22;
        mWeather.current.dew_point_f = 50.5;
        mWeather.current.dew_point_c = 10.3;
        mWeather.current.wind_speed_mph = 10.0;
        mWeather.current.wind_speed_kph = 16.1;
    }

    @Test
    public void HeaderTextsTakeTheValueAndUnitOfTheFormat() {
        assertEquals("Temperature: 72 °F", WeatherUnitUtility.GetTempStringNewWeatherModel(mWeather, UnitFormats.kImperial));
        assertEquals("Temperature: 22 °C", WeatherUnitUtility.GetTempStringNewWeatherModel(mWeather, UnitFormats.kMetric));
        assertEquals("Dew Point: 10.3 °C", WeatherUnitUtility.GetDewPointStringNewWeatherModel(mWeather, UnitFormats.kMetric));
        assertEquals("Avg. wind: 10.0 mph", WeatherUnitUtility.GetWindSpeedStringNewWeatherModel(mWeather, UnitFormats.kImperial));
        assertEquals("Avg. wind: 16.1 kph", WeatherUnitUtility.GetWindSpeedStringNewWeatherModel(mWeather, UnitFormats.kMetric));
        // A null model yields "-" rather than throwing.
        assertEquals("-", WeatherUnitUtility.GetTempStringNewWeatherModel(null, UnitFormats.kMetric));
    }

    @Test
    public void PrecipitationKeepsTwoDecimalsInInchesAndOneInMillimetres() {
        // The same input 0.256 is used for both formats, so no conversion is applied. Inches round
        // to two decimals (0.26) and millimetres to one (0.3).
        assertEquals("Precipitation: 0.26 in", WeatherUnitUtility.GetNewPlannerPrecipString(0.256, UnitFormats.kImperial));
        assertEquals("Precipitation: 0.3 mm", WeatherUnitUtility.GetNewPlannerPrecipString(0.256, UnitFormats.kMetric));
        // Only the default locale changes here, and the decimal separator follows it, 0.3 becoming
        // 0,3.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("Precipitation: 0,3 mm", WeatherUnitUtility.GetNewPlannerPrecipString(0.256, UnitFormats.kMetric));
    }

    @Test
    public void ValuesAreCutToWholeNumbersWithTheirLabelAndUnit() {
        // Values are truncated toward zero, not rounded: 72.9 gives 72 and -3.7 gives -3, where
        // rounding would give 73 and -4. A label id of 0 means no label.
        assertEquals("72°F", WeatherUnitUtility.GetWeatherValueString(0, 72.9, WeatherUnitUtility.GetTempUnitString(UnitFormats.kImperial)));
        assertEquals("Feels like -3°C", WeatherUnitUtility.GetWeatherValueString(com.qualalix.connect.R.string.FeelsLike, -3.7, WeatherUnitUtility.GetTempUnitString(UnitFormats.kMetric)));
        assertEquals("30\"", WeatherUnitUtility.GetWeatherValueString(0, 30.1, WeatherUnitUtility.GetPressureUnitString(UnitFormats.kImperial)));
        assertEquals("1013 mb", WeatherUnitUtility.GetWeatherValueString(0, 1013.2, WeatherUnitUtility.GetPressureUnitString(UnitFormats.kMetric)));
    }
}
