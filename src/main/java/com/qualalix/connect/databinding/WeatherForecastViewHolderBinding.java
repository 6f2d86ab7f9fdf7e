/*
 * Exposes the views and bindable variables of the weather_forecast_view_holder layout. Static
 * inflate and bind helpers create an instance from a LayoutInflater or from an existing view.
 * Callers then supply a UnitFormats value and a SevenDay model through abstract setters that a
 * concrete subclass implements.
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
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;
import com.qualalix.qualalix_weather.new_weather_model.SevenDay;

/**
 * Subclasses receive the hi, slash and weatherIcon views in the constructor and implement how the
 * two variables update them.
 */
public abstract class WeatherForecastViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final TextView hi;
    @NonNull
    public final TextView slash;
    @NonNull
    public final ImageView weatherIcon;
    /**
     * Backing fields for the two variables; the getters return them as last stored by the subclass
     * setters.
     */
    @Bindable
    protected UnitFormats mUnitFormat;
    @Bindable
    protected SevenDay mSevenDayModel;

    /**
     * Stores the three views handed in by the concrete binding after view lookup; the local field
     * count goes to ViewDataBinding.
     */
    protected WeatherForecastViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView hi, TextView slash, ImageView weatherIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hi = hi;
        this.slash = slash;
        this.weatherIcon = weatherIcon;
    }

    /**
     * Implemented by the concrete binding, which decides how the unit format affects the shown
     * values.
     */
    public abstract void setUnitFormat(@Nullable UnitFormats unitFormat);

    public UnitFormats getUnitFormat() {
        return mUnitFormat;
    }

    /**
     * Implemented by the concrete binding, which maps the forecast model into the views.
     */
    public abstract void setSevenDayModel(@Nullable SevenDay sevenDayModel);

    public SevenDay getSevenDayModel() {
        return mSevenDayModel;
    }

    /**
     * Inflates with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static WeatherForecastViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root, as with
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeatherForecastViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the weather_forecast_view_holder layout and casts the binding; the cast fails
        // if the layout yields another binding type.
        return (WeatherForecastViewHolderBinding)ViewDataBinding.<WeatherForecastViewHolderBinding>inflateInternal(inflater, R.layout.weather_forecast_view_holder, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching it.
     */
    @NonNull
    public static WeatherForecastViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeatherForecastViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WeatherForecastViewHolderBinding)ViewDataBinding.<WeatherForecastViewHolderBinding>inflateInternal(inflater, R.layout.weather_forecast_view_holder, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated weather forecast view using the default component.
     */
    public static WeatherForecastViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeatherForecastViewHolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view against the weather_forecast_view_holder layout id.
        return (WeatherForecastViewHolderBinding)bind(bindingComponent, view, R.layout.weather_forecast_view_holder);
    }
}
