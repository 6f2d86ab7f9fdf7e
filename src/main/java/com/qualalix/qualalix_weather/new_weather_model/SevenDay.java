/*
 * Holds a single day of the seven-day forecast. It provides a weekday label, an icon file name
 * built the same way as for the current conditions, and high and low temperatures chosen by unit
 * format.
 */
package com.qualalix.qualalix_weather.new_weather_model;

import com.qualalix.core_sdk.utilities.LocaleUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SevenDay {
    public String icon;
    public String conditions;
    public int high_temperature_f;
    public int high_temperature_c;
    public int low_temperature_f;
    public int low_temperature_c;
    public Date day_date;

    /**
     * Pattern "E" gives the abbreviated weekday in the default locale, for example "Mon". The date
     * is formatted twice, once for the console print and once for the return value. A null
     * day_date throws.
     */
    public String getDay() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("E"); // the day of the week abbreviated
            System.out.println(simpleDateformat.format(day_date));
            return simpleDateformat.format(day_date);
    }

    public String getIcon() {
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

    /**
     * Only kImperial selects Fahrenheit. Any other value, including null, falls through to
     * Celsius. The int is autoboxed, so the result is never null.
     */
    public Integer GetLowTemp(LocaleUtility.UnitFormats unitFormats) {
        if(unitFormats == LocaleUtility.UnitFormats.kImperial) {
            return this.low_temperature_f;
        }
        return this.low_temperature_c;
    }

    /**
     * Uses the same rule as GetLowTemp: kImperial gives high_temperature_f, and anything else
     * gives high_temperature_c.
     */
    public Integer GetHighTemp(LocaleUtility.UnitFormats unitFormats) {
        if(unitFormats == LocaleUtility.UnitFormats.kImperial) {
            return this.high_temperature_f;
        }
        return this.high_temperature_c;
    }
}
