/*
 * Binds one forecast row: SetData reads the saved unit format and hands it, with the row's
 * SevenDay item, to the row's data binding.
 */
package com.qualalix.connect.weather;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.WeatherForecastViewHolderBinding;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_weather.new_weather_model.SevenDay;

public class WeatherViewHolder extends RecyclerViewHolder<WeatherForecastViewHolderBinding> {

    public WeatherViewHolder(WeatherForecastViewHolderBinding binding) {
        super(binding);
        // Required. Handled by RecyclerViewHolder.
    }

    @Override
    public void SetData(Object... objects) {
        // Read on every bind, so after SwitchUnitFormat saves a new format and refreshes the list,
        // rows show it.
        LocaleUtility.UnitFormats unitFormat = SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, com.qualalix.connect_common.utilities.LocaleUtility.GetDefaultUnitFormat());
        // Objects that are not SevenDay are ignored; if several are passed, the last one stays
        // bound.
        for(Object object : objects) {
            if (object instanceof SevenDay) {
                SevenDay sevenDay = (SevenDay) object;
                mBinding.setUnitFormat(unitFormat);
                mBinding.setSevenDayModel(sevenDay);
            }
        }
    }

    /**
     * Used by WeatherRecyclerViewAdapter to inflate each row.
     */
    public static int GetLayoutId() {
        return R.layout.weather_forecast_view_holder;
    }
}
