/*
 * Declares the view fields, bindable variables and factory methods for the weather list fragment
 * layout, and leaves the setters to a subclass that updates the views. Callers obtain an instance
 * through inflate or bind, which hand R.layout.weather_list_fragment to ViewDataBinding and cast
 * the result. They then push values through the setters, and the getters return whatever was last
 * stored. The public view fields are assigned once in the constructor and are final.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.customviews.EmptyListView;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_weather.WeatherModel;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

public abstract class WeatherListFragmentBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected String mWeatherPlaceName;
    @Bindable
    protected LocaleUtility.UnitFormats mUnitFormat;
    @Bindable
    protected EmptyListView.EmptyListViewController mEmptyListViewController;
    @Bindable
    protected WeatherModel mWeatherModel;
    @Bindable
    protected WeatherModelNew mWeatherModelNew;
    /**
     * The view fields are filled from the slots the subclass resolves from the inflated layout and
     * keep pointing at those views for the life of the binding.
     */
    @NonNull
    public final com.qualalix.connect_common.customviews.EmptyListView emptyListView;
    @NonNull
    public final TextView placeName;
    @NonNull
    public final com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu weatherFab;
    @NonNull
    public final com.qualalix.connect_common.baseclasses.RecyclerView weatherForecastRecyclerView;
    @NonNull
    public final LinearLayout weatherHeaderLayout;
    @NonNull
    public final ImageView weatherIcon;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields it tracks;
     * WeatherListFragmentBindingImpl passes 0.
     */
    protected WeatherListFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , com.qualalix.connect_common.customviews.EmptyListView emptyListView
        , TextView placeName
        , com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu weatherFab
        , com.qualalix.connect_common.baseclasses.RecyclerView weatherForecastRecyclerView
        , LinearLayout weatherHeaderLayout
        , ImageView weatherIcon
        ) {
        // The super call must come first; only then are the six views stored in the order the
        // subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.emptyListView = emptyListView;
        this.placeName = placeName;
        this.weatherFab = weatherFab;
        this.weatherForecastRecyclerView = weatherForecastRecyclerView;
        this.weatherHeaderLayout = weatherHeaderLayout;
        this.weatherIcon = weatherIcon;
    }

    /**
     * In WeatherListFragmentBindingImpl every setter except setWeatherModel also sets a dirty bit
     * and requests a rebind.
     */
    public abstract void setWeatherPlaceName(@Nullable String WeatherPlaceName);
    @Nullable
    public String getWeatherPlaceName() {
        return mWeatherPlaceName;
    }
    public abstract void setUnitFormat(@Nullable LocaleUtility.UnitFormats UnitFormat);
    @Nullable
    public LocaleUtility.UnitFormats getUnitFormat() {
        return mUnitFormat;
    }
    public abstract void setWeatherModelNew(@Nullable WeatherModelNew WeatherModelNew);
    @Nullable
    public WeatherModelNew getWeatherModelNew() {
        return mWeatherModelNew;
    }
    public abstract void setEmptyListViewController(@Nullable EmptyListView.EmptyListViewController EmptyListViewController);
    @Nullable
    public EmptyListView.EmptyListViewController getEmptyListViewController() {
        return mEmptyListViewController;
    }
    public abstract void setWeatherModel(@Nullable WeatherModel WeatherModel);
    @Nullable
    public WeatherModel getWeatherModel() {
        return mWeatherModel;
    }

    /**
     * Uses the app-wide default binding component; when attachToRoot is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static WeatherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeatherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class for
        // R.layout.weather_list_fragment.
        return (WeatherListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_list_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view starts detached: root is null and attachToRoot is false
     * in the overload below.
     */
    @NonNull
    public static WeatherListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeatherListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WeatherListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_list_fragment, null, false, bindingComponent);
    }
    /**
     * Expects the root view of a layout inflated from weather_list_fragment, and uses the default
     * binding component.
     */
    public static WeatherListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeatherListFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WeatherListFragmentBinding)bind(bindingComponent, view, R.layout.weather_list_fragment);
    }
}
