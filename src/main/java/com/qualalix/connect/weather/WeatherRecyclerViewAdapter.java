/*
 * Adapter for the forecast list: it holds the SevenDay items that WeatherListFragment passes to
 * SetItems and creates each row by data-binding the layout named by WeatherViewHolder.GetLayoutId.
 */
package com.qualalix.connect.weather;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.qualalix_weather.new_weather_model.SevenDay;

public class WeatherRecyclerViewAdapter extends RecyclerViewAdapter<SevenDay> {

    public WeatherRecyclerViewAdapter() {
        super();
    }


    @Override
    public WeatherViewHolder FinalCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context so rows inherit the list's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds row views itself.
        return new WeatherViewHolder(DataBindingUtil.inflate(layoutInflater, WeatherViewHolder.GetLayoutId(), parent, false));
    }

}
