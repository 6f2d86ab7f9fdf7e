/*
 * Binds the weather screen's container layout, and the only view it updates is the tab strip,
 * whose background it sets. The four setters just store their values; none sets a dirty bit or
 * requests a rebind, and executeBindings reads none of them. The only trigger is invalidateAll,
 * called from the constructor. Its 0x10 bit makes executeBindings read a boolean resource and
 * choose either a fixed color or the theme's primary color for the tab layout background. After
 * that pass the flags are zero, so later setter calls leave the views as they are until
 * invalidateAll runs again.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.core_sdk.utilities.LocaleUtility;
import com.qualalix.core_sdk.utilities.ResourceUtility;

public class WeatherFragmentBindingImpl extends WeatherFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding expressions, so mapBindings finds them by id and puts
        // them at slots 2 and 3 of the 4-slot array.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.tabViewPager, 3);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public WeatherFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeatherFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 3 go to the superclass's LinearLayout, TabLayout and ViewPager fields;
        // slot 0, the CoordinatorLayout root, stays here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (android.support.design.widget.TabLayout) bindings[1]
                , (com.qualalix.connect_common.baseclasses.ViewPager) bindings[3]
        );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, which is the single bit executeBindings tests.
            mDirtyFlags = 0x10L;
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
        // Each known id is routed to its setter; an unknown id returns false so the caller can
        // tell the variable is not part of this layout.
        if (104 == variableId) {
            setWeatherPlaceName((String) variable);
        } else if (96 == variableId) {
            setUnitFormat((LocaleUtility.UnitFormats) variable);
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
        // Stores the value only; no dirty bit, notification or rebind follows, since
        // executeBindings never reads this variable or the other three.
        this.mWeatherPlaceName = WeatherPlaceName;
    }
    @Override
    public void setUnitFormat(@Nullable LocaleUtility.UnitFormats UnitFormat) {
        this.mUnitFormat = UnitFormat;
    }
    @Override
    public void setEmptyListViewController(@Nullable com.qualalix.connect_common.customviews.EmptyListView.EmptyListViewController EmptyListViewController) {
        this.mEmptyListViewController = EmptyListViewController;
    }
    @Override
    public void setWeatherModel(@Nullable com.qualalix.qualalix_weather.WeatherModel WeatherModel) {
        this.mWeatherModel = WeatherModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset of the flags happen together under the lock, so a
            // concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean transparentStatusBar = false;
        int tabLayoutBackgroundColor = 0;

        // safeUnbox turns a null Boolean from ResourceUtility into false, so a missing value
        // selects the theme's primary color.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ResourceUtility.GetBoolean(R.bool.transparentStatusBar)
                transparentStatusBar = ViewDataBinding.safeUnbox(ResourceUtility.GetBoolean(R.bool.transparentStatusBar));
            // The chosen branch is recorded in the local copy only, so mDirtyFlags stays zero
            // after this pass.
            if ((dirtyFlags & 0x10L) != 0) {
                if (transparentStatusBar) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

                // read transparentStatusBar ? translucent grey : ThemeUtility.GetColorPrimary()
                tabLayoutBackgroundColor = transparentStatusBar ? -2008265652 : ThemeUtility.GetColorPrimary();
        }

        // Converters.convertColorToDrawable wraps the chosen ARGB int in a ColorDrawable before it
        // becomes the tab layout background.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(tabLayoutBackgroundColor));
        }
    }
    /**
     * All bits are set at construction and narrowed to 0x10 by the constructor's invalidateAll; no
     * setter here sets bits 0x1 to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherPlaceName
        flag 1 (0x2L): unitFormat
        flag 2 (0x4L): emptyListViewController
        flag 3 (0x8L): weatherModel
        flag 4 (0x10L): null
    flag mapping end*/
}
