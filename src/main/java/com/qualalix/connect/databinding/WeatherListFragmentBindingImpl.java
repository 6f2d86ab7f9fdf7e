/*
 * Binds the weather list fragment: a background image and condition text taken from the newer
 * weather model, temperature, wind, precipitation and dew point strings that also depend on the
 * unit format, a place-name header, and the empty-list controller. Four setters store a value, set
 * their own dirty bit, notify and request a rebind; setWeatherModel only stores its value.
 * executeBindings snapshots and clears the bits, then recomputes each group of views only when one
 * of its inputs changed, using the masks 0x21, 0x24, 0x26 and 0x28, each of which includes the
 * 0x20 bit from invalidateAll. When no place name is set, the header falls back to the city of
 * PlaceUtility's current place, read at bind time.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.connect.weather.WeatherListFragment;
import com.qualalix.connect.weather.WeatherUnitUtility;
import com.qualalix.connect_common.customviews.EmptyListView;
import com.qualalix.core_sdk.commonmodels.AddressModel;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.qualalix_places.PlaceModel;
import com.qualalix.qualalix_weather.new_weather_model.Current;
import com.qualalix.qualalix_weather.new_weather_model.WeatherModelNew;

public class WeatherListFragmentBindingImpl extends WeatherListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding expressions, so mapBindings finds them by id at slots
        // 10, 11 and 12 of the 13-slot array; that is also why the constructor clears no tag on
        // them.
        sViewsWithIds.put(R.id.weatherIcon, 10);
        sViewsWithIds.put(R.id.weatherForecastRecyclerView, 11);
        sViewsWithIds.put(R.id.weatherFab, 12);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public WeatherListFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WeatherListFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 3, 12, 11, 2 and 10 go to the superclass views in its parameter order (empty
        // list, place name, fab, recycler, header, icon); slots 0, 1 and 4 to 8 stay in the
        // private fields.
        super(bindingComponent, root, 0
                , (com.qualalix.connect_common.customviews.EmptyListView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (com.qualalix.connect_common.customviews.customfloatingactionmenu.CustomFloatingActionMenu) bindings[12]
                , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[10]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.emptyListView.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.placeName.setTag(null);
        this.weatherHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone passes every mask in executeBindings, so it forces a full pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any id not listed
        // returns false.
        if (104 == variableId) {
            setWeatherPlaceName((String) variable);
        } else if (96 == variableId) {
            setUnitFormat((LocaleUtility.UnitFormats) variable);
        } else if (101 == variableId) {
            setWeatherModelNew((WeatherModelNew) variable);
        } else if (35 == variableId) {
            setEmptyListViewController((com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController) variable);
        } else if (100 == variableId) {
            setWeatherModel((com.qualalix.qualalix_weather.WeatherModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeatherPlaceName(@Nullable String WeatherPlaceName) {
        this.mWeatherPlaceName = WeatherPlaceName;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0x21, so a new place name refreshes just the header text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setUnitFormat(@Nullable LocaleUtility.UnitFormats UnitFormat) {
        this.mUnitFormat = UnitFormat;
        synchronized (this) {
            // Bit 0x2 falls only in 0x26; switching units re-formats temperature, wind,
            // precipitation and dew point but skips the background and condition text, which need
            // 0x24.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setWeatherModelNew(@Nullable WeatherModelNew WeatherModelNew) {
        this.mWeatherModelNew = WeatherModelNew;
        synchronized (this) {
            // Bit 0x4 falls in both 0x26 and 0x24, so a new model refreshes the four measurement
            // texts as well as the background image and condition text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setEmptyListViewController(@Nullable com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController) {
        this.mEmptyListViewController = EmptyListViewController;
        synchronized (this) {
            // Bit 0x8 falls only in 0x28, so the controller is reapplied without touching any
            // text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setWeatherModel(@Nullable com.qualalix.qualalix_weather.WeatherModel WeatherModel) {
        // Stores the value only; no bit is set and executeBindings never reads this field, so
        // calling this leaves the views unchanged.
        this.mWeatherModel = WeatherModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // marks a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weatherPlaceName = mWeatherPlaceName;
        LocaleUtility.UnitFormats UnitFormat = mUnitFormat;
        WeatherModelNew weatherModelNew = mWeatherModelNew;
        com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController = mEmptyListViewController;

        boolean weatherPlaceNameJavaLangStringNull = false;
        java.lang.String UnitUtilityGetTempStringNewWeatherModelWeatherModelNewUnitFormat = null;
        java.lang.String UnitUtilityGetWindSpeedStringNewWeatherModelWeatherModelNewUnitFormat = null;
        java.lang.String UnitUtilityGetDewPointStringNewWeatherModelWeatherModelNewUnitFormat = null;
        java.lang.String UnitUtilityGetNewPlannerPrecipStringWeatherModelNewCurrentPrecipitationUnitFormat = null;
        Current weatherModelNewCurrent = null;
        android.graphics.drawable.Drawable weatherListFragmentGetBackgroundResourceNewWeatherModelWeatherModelNew = null;
        java.lang.String UnitUtilityGetWeatherStringNewWeatherModelNew = null;
        PlaceModel sCurrentPlace = null;
        AddressModel sCurrentPlaceAddress = null;
        java.lang.String addressModelCity = null;

        // The null test runs only when the name bit or the invalidateAll bit is set, since the
        // header is the only view that depends on it.
        if ((dirtyFlags & 0x21L) != 0) {

                // read weatherPlaceName == null
                weatherPlaceNameJavaLangStringNull = weatherPlaceName == null;
            // Bit 0x80 (name is null) or 0x40 (name present) is added to the local copy only, so
            // the city lookup below runs just in a pass where the name was dirty and null.
            if ((dirtyFlags & 0x21L) != 0) {
                if (weatherPlaceNameJavaLangStringNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // The three helpers receive weatherModelNew even when it is null and the unit format even
        // when it is null; handling those cases is left to WeatherUnitUtility.
        if ((dirtyFlags & 0x26L) != 0) {

                // read WeatherUnitUtility.GetTempStringNewWeatherModel(weatherModelNew, unitFormat)
                UnitUtilityGetTempStringNewWeatherModelWeatherModelNewUnitFormat = (WeatherUnitUtility.GetTempStringNewWeatherModel(weatherModelNew, UnitFormat));
                // read WeatherUnitUtility.GetWindSpeedStringNewWeatherModel(weatherModelNew, unitFormat)
                UnitUtilityGetWindSpeedStringNewWeatherModelWeatherModelNewUnitFormat = (WeatherUnitUtility.GetWindSpeedStringNewWeatherModel(weatherModelNew, UnitFormat));
                // read WeatherUnitUtility.GetDewPointStringNewWeatherModel(weatherModelNew, unitFormat)
                UnitUtilityGetDewPointStringNewWeatherModelWeatherModelNewUnitFormat = (WeatherUnitUtility.GetDewPointStringNewWeatherModel(weatherModelNew, UnitFormat));

                // Precipitation falls back to 0.0 when either the model or its current block is
                // null, so the precipitation helper always receives a number.
                if (weatherModelNew != null) {
                    // read weatherModelNew.current
                    weatherModelNewCurrent = weatherModelNew.current;
                }

                // read WeatherUnitUtility.GetNewPlannerPrecipString((weatherModelNew.current != null ? weatherModelNew.current.precipitation : 0), unitFormat)
                UnitUtilityGetNewPlannerPrecipStringWeatherModelNewCurrentPrecipitationUnitFormat = (WeatherUnitUtility.GetNewPlannerPrecipString((weatherModelNewCurrent != null) ? weatherModelNewCurrent.precipitation : 0.0, UnitFormat));

            // Nested under 0x26 but tested against 0x24, so a unit-only change skips building the
            // background drawable and the condition text.
            if ((dirtyFlags & 0x24L) != 0) {

                    // read WeatherListFragment.GetBackgroundResourceNewWeatherModel(weatherModelNew)
                    weatherListFragmentGetBackgroundResourceNewWeatherModelWeatherModelNew = (WeatherListFragment.GetBackgroundResourceNewWeatherModel(weatherModelNew));
                    // read WeatherUnitUtility.GetWeatherStringNew(weatherModelNew)
                    UnitUtilityGetWeatherStringNewWeatherModelNew = (WeatherUnitUtility.GetWeatherStringNew(weatherModelNew));
            }
        }
        // Each step of sCurrentPlace.mAddress.mCity is null-checked; if the place or its address
        // is null, the city stays null and the header is set to null.
        if ((dirtyFlags & 0x80L) != 0) {

                // read PlaceUtility.sCurrentPlace
                sCurrentPlace = PlaceUtility.sCurrentPlace;
                if (sCurrentPlace != null) {
                    // read PlaceUtility.sCurrentPlace.mAddress
                    sCurrentPlaceAddress = sCurrentPlace.mAddress;
                }
                if (sCurrentPlaceAddress != null) {
                    // read PlaceUtility.sCurrentPlace.mAddress.mCity
                    addressModelCity = sCurrentPlaceAddress.mCity;
                }
        }
        // Example: a null name with a current city of Oslo shows Oslo, while any non-null name is
        // shown as given. A later change to PlaceUtility.sCurrentPlace alone causes no rebind; the
        // header follows it only on the next name change or invalidateAll.
        if ((dirtyFlags & 0x21L) != 0) {

                // read weatherPlaceName == null ? PlaceUtility.sCurrentPlace.mAddress.mCity : weatherPlaceName
                weatherPlaceName = (weatherPlaceNameJavaLangStringNull) ? addressModelCity : weatherPlaceName;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Runs for the controller bit or invalidateAll and passes the controller through even
            // when it is null.
            EmptyListView.SetController(this.emptyListView, EmptyListViewController);
        }
        // The background drawable and condition text are applied in the same block that computed
        // them, so they are never set from stale null locals.
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, weatherListFragmentGetBackgroundResourceNewWeatherModelWeatherModelNew);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, UnitUtilityGetWeatherStringNewWeatherModelNew);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, UnitUtilityGetTempStringNewWeatherModelWeatherModelNewUnitFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, UnitUtilityGetWindSpeedStringNewWeatherModelWeatherModelNewUnitFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, UnitUtilityGetNewPlannerPrecipStringWeatherModelNewCurrentPrecipitationUnitFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, UnitUtilityGetDewPointStringNewWeatherModelWeatherModelNewUnitFormat);
        }
        // Sets either the explicit name or the current-place city chosen above.
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, weatherPlaceName);
        }
    }
    /**
     * All bits are set at construction and narrowed to 0x20 by the constructor's invalidateAll; no
     * setter here sets 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherPlaceName
        flag 1 (0x2L): unitFormat
        flag 2 (0x4L): weatherModelNew
        flag 3 (0x8L): emptyListViewController
        flag 4 (0x10L): weatherModel
        flag 5 (0x20L): null
    flag mapping end*/
}
