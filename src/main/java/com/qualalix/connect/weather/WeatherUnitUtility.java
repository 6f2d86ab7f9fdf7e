/*
 * Turns weather values and a unit format into display strings. Unit helpers return the suffix for
 * temperature, pressure, wind and precipitation, choosing the imperial form only for kImperial and
 * the metric form for any other value. Display helpers either read the older WeatherModel, whose
 * value objects convert themselves by unit and pass through GetWeatherValueString, or read the
 * newer WeatherModelNew, whose current block has separate imperial and metric fields. Missing data
 * gives "-", or the label followed by " -".
 */
package com.qualalix.connect.weather;

import android.support.annotation.StringRes;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.core_sdk.utilities.ResourceUtility;
import com.qualalix.qualalix_weather.WeatherModel;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

public class WeatherUnitUtility {
    //~ =========================================================================
    //~ Unit Methods
    //~ =========================================================================
    public static String GetTempUnitString(LocaleUtility.UnitFormats unitFormat) {
        StringBuilder builder = new StringBuilder();
        builder.append("\u00b0");
        if(unitFormat == LocaleUtility.UnitFormats.kImperial) builder.append("F");
        else builder.append("C");
        return builder.toString();
    }

    public static String GetPressureUnitString(LocaleUtility.UnitFormats unitFormat) {
        StringBuilder builder = new StringBuilder();
        // Imperial gets an inch mark with no space, such as 30"; every other format gets " mb".
        if(unitFormat == LocaleUtility.UnitFormats.kImperial) builder.append("\"");
        else builder.append(" mb");
        return builder.toString();
    }

    public static String GetWindSpeedUnitString(LocaleUtility.UnitFormats unitFormat) {
        StringBuilder builder = new StringBuilder();
        // The suffix carries its leading space, so callers append it right after the number.
        if(unitFormat == LocaleUtility.UnitFormats.kImperial) builder.append(" mph");
        else builder.append(" kph");
        return builder.toString();
    }

    public static String GetPrecipUnitString(LocaleUtility.UnitFormats unitFormat) {
        StringBuilder builder = new StringBuilder();
        if(unitFormat == LocaleUtility.UnitFormats.kImperial) builder.append(" in");
        else builder.append(" mm");
        return builder.toString();
    }

    //~ =========================================================================
    //~ Data Display Methods
    //~ =========================================================================
    public static String GetTempString(WeatherModel weatherModel, LocaleUtility.UnitFormats unitFormat) {
        // A null model or temperature shows "-" with no label.
        if(weatherModel == null || weatherModel.mTemperature == null) return "-";
        // preString 0 means no label; 21.7 degrees in metric becomes "21°C".
        return GetWeatherValueString(0, weatherModel.mTemperature.GetTemp(unitFormat), GetTempUnitString(unitFormat));
    }

    public static String GetWeatherStringNew(WeatherModelNew weatherModel) {
        if(weatherModel == null || weatherModel.current.weather == null) return "-";

        return "Weather: " + weatherModel.current.weather;
    }


    public static String GetTempStringNewWeatherModel(WeatherModelNew weatherModel, LocaleUtility.UnitFormats unitFormat) {
        if(weatherModel == null) return "-";
        if (unitFormat == LocaleUtility.UnitFormats.kImperial) {
            // Unlike GetTempString, a space separates value and unit here, such as "Temperature:
            // 70 °F", and the value is not truncated.
            return "Temperature: " + weatherModel.current.temperature_f + " " + GetTempUnitString(unitFormat);
        } else {
            return "Temperature: " + weatherModel.current.temperature_c + " " + GetTempUnitString(unitFormat);
        }
    }

    public static String GetDewPointStringNewWeatherModel(WeatherModelNew weatherModel, LocaleUtility.UnitFormats unitFormat) {
        if(weatherModel == null) return "-";
        if (unitFormat == LocaleUtility.UnitFormats.kImperial) {
            return "Dew Point: " + weatherModel.current.dew_point_f + " " + GetTempUnitString(unitFormat);
        } else {
            return "Dew Point: " + weatherModel.current.dew_point_c + " " + GetTempUnitString(unitFormat);
        }
    }

    public static String GetWindSpeedString(WeatherModel weatherModel, LocaleUtility.UnitFormats unitFormat) {
        // The label is kept even when the wind value is missing.
        if(weatherModel == null || weatherModel.mWind == null) return ResourceUtility.GetString(R.string.AvgWind) + " -";
        return GetWeatherValueString(R.string.AvgWind, weatherModel.mWind.GetWindSpeed(unitFormat), GetWindSpeedUnitString(unitFormat));
    }

    public static String GetWindSpeedStringNewWeatherModel(WeatherModelNew weatherModel, LocaleUtility.UnitFormats unitFormat) {
        if(weatherModel == null) return "-";

        if (unitFormat == LocaleUtility.UnitFormats.kImperial) {
            return ResourceUtility.GetString(R.string.AvgWind) + " " + weatherModel.current.wind_speed_mph + GetWindSpeedUnitString(unitFormat);
        } else {
            return ResourceUtility.GetString(R.string.AvgWind) + " " + weatherModel.current.wind_speed_kph + GetWindSpeedUnitString(unitFormat);
        }
    }

    public static String GetFeelsLikeString(WeatherModel weatherModel, LocaleUtility.UnitFormats unitFormat) {
        // Falls back to the feels-like label followed by " -".
        if(weatherModel == null || weatherModel.mFeelsLikeTemperature == null) return ResourceUtility.GetString(R.string.FeelsLike) + " -";
        return GetWeatherValueString(R.string.FeelsLike, weatherModel.mFeelsLikeTemperature.GetTemp(unitFormat), GetTempUnitString(unitFormat));
    }

    public static String GetPressureString(WeatherModel weatherModel, LocaleUtility.UnitFormats unitFormat) {
        if(weatherModel == null || weatherModel.mPressure == null) return ResourceUtility.GetString(R.string.Pressure) + " -";
        return GetWeatherValueString(R.string.Pressure, weatherModel.mPressure.GetPressure(unitFormat), GetPressureUnitString(unitFormat));
    }

    public static String GetHumidityString(WeatherModel weatherModel) {
        if(weatherModel == null || weatherModel.mRelativeHumidity == null) return ResourceUtility.GetString(R.string.Humidity) + " -";
        // Relative humidity is unit-free, so a fixed "%" is appended.
        return GetWeatherValueString(R.string.Humidity, weatherModel.mRelativeHumidity, "%");
    }

    /**
     * intValue truncates toward zero: 12.9 becomes "12" and -3.7 becomes "-3".
     */
    public static String GetWeatherValueString(@StringRes int preString, Number value, String unit) {
        return (preString == 0 ? "" : ResourceUtility.GetString(preString) + " ") + Integer.toString(value.intValue()) + unit;
    }

    /**
     * Value is truncated like GetWeatherValueString but given no label; null gives "-".
     */
    public static String GetPlannerString(Number value, LocaleUtility.UnitFormats unitFormat) {
        if(value != null) {
            return Integer.toString(value.intValue()) + GetTempUnitString(unitFormat);
        }
        return "-";
    }

    /**
     * Imperial shows two decimals and other formats one, in the app's locale: 0.256 becomes "0.26
     * in", and 6.47 becomes "6.5 mm".
     */
    public static String GetNewPlannerPrecipString(double value, LocaleUtility.UnitFormats unitFormat) {
        String normalString = String.format(com.qualalix.connect_common.utilities.LocaleUtility.GetLocale(), "%.1f", value);
        String valueString = unitFormat == LocaleUtility.UnitFormats.kImperial ? String.format(com.qualalix.connect_common.utilities.LocaleUtility.GetLocale(), "%.2f", value) : normalString;
        return ("Precipitation: " + valueString + GetPrecipUnitString(unitFormat));
    }

    public static String GetPlannerPrecipString(Number value, LocaleUtility.UnitFormats unitFormat) {
        if(value != null) {
            // The value is converted to float before formatting; null gives "-".
            String normalString = String.format(com.qualalix.connect_common.utilities.LocaleUtility.GetLocale(), "%.1f", value.floatValue());
            String valueString = unitFormat == LocaleUtility.UnitFormats.kImperial ? String.format(com.qualalix.connect_common.utilities.LocaleUtility.GetLocale(), "%.2f", value.floatValue()) : normalString;
            return (valueString + GetPrecipUnitString(unitFormat));
        }
        return "-";
    }
}
