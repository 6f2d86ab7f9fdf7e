/*
 * Binds one seven-day forecast row and reads back its shown texts in layout order. Metric is
 * stored as the unit preference first, so the row must pick the Celsius high and low rather than
 * the Fahrenheit ones.
 */
package com.qualalix.connect.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qualalix.connect.navigation.TestScreen;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.utilities.ContextUtility;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;
import com.qualalix.qualalix_weather.new_weather_model.SevenDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherViewHolderTest {
    @Test
    public void ForecastRowShowsDayConditionsAndTemperaturesInTheStoredUnit() {
        Context context = RuntimeEnvironment.getApplication();
        ContextUtility.SetContext(context);
        Locale.setDefault(Locale.US);
        // The unit comes from this stored preference, not from a parameter, so it must be written
        // before the row is bound.
        SharedPreferencesUtility.PutEnum(SharedPreferencesUtility.Preferences.kUnitFormat, UnitFormats.kMetric);
        SevenDay day = new SevenDay();
        day.icon = "RAIN";
        day.conditions = "Rain";
        day.high_temperature_f = 84;
        day.high_temperature_c = 29;
        day.low_temperature_f = 70;
        day.low_temperature_c = 21;
        // GregorianCalendar counts months from zero; the day name in the row is taken from this
        // date.
        day.day_date = new GregorianCalendar(2024, 5, 6).getTime();
        WeatherRecyclerViewAdapter adapter = new WeatherRecyclerViewAdapter();
        adapter.SetItems(Arrays.asList(day));

        RecyclerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // Runs any work the bind posted to the main looper before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The last entry is a shown text view whose text is empty.
        assertEquals(Arrays.asList("Thu", "Rain", "29°", "21°", ""), TestScreen.Texts(row.itemView));
    }
}
