/*
 * Holds a weather screen's root layout, its tab strip and the pager that the tabs switch. It also
 * keeps four bindable variables: the place name, the unit format, an empty list controller and the
 * weather model, each set through an abstract setter that the concrete binding implements. All
 * four are references and read null before their setters run.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.qualalix.core_sdk.utilities.LocaleUtility;

/**
 * The views of weather_fragment that the binding finds, in the order its subclass passes them, and
 * the bindable variables; the subclass writes the values into the views.
 */
public abstract class WeatherFragmentBinding extends ViewDataBinding {
    public final LinearLayout layout;
    /**
     * The design support library's TabLayout; tabViewPager beside it is the project's own
     * ViewPager from connect_common.
     */
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.qualalix.connect_common.baseclasses.ViewPager tabViewPager;
    @Bindable
    protected String mWeatherPlaceName;
    /**
     * A nested type of LocaleUtility from core_sdk.
     */
    @Bindable
    protected LocaleUtility.UnitFormats mUnitFormat;
    @Bindable
    protected com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController mEmptyListViewController;
    @Bindable
    protected com.qualalix.qualalix_weather.WeatherModel mWeatherModel;

    protected WeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , android.support.design.widget.TabLayout tabLayout
        , com.qualalix.connect_common.baseclasses.ViewPager tabViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
    }

    public abstract void setWeatherPlaceName(String WeatherPlaceName);

    public abstract void setUnitFormat(LocaleUtility.UnitFormats UnitFormat);

    public abstract void setEmptyListViewController(com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController);

    public abstract void setWeatherModel(com.qualalix.qualalix_weather.WeatherModel WeatherModel);
}
