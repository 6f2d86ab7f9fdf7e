/*
 * Binds one navigation entry to an icon and a text label inside a RelativeLayout. setMobileMenu
 * stores the model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. On
 * either bit, executeBindings reads the display name and the theme's image path from the model. It
 * sends the path to ImageUtility.LoadImage and the name to the label.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.MobileMenuModel;

public class ExploreNavigationViewHolderBindingImpl extends ExploreNavigationViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExploreNavigationViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExploreNavigationViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 is handed to the superclass as transLayout, so this class keeps
        // no separate root field. Slot 1 is the icon and slot 2 is the text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.transLayout.setTag(null);
        this.transportationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh only rebinds the same two views as a model change, since both
                // branches test 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is handled. Other ids return false without touching the model.
        if (61 == variableId) {
            setMobileMenu((MobileMenuModel.NavigationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileMenu(@Nullable MobileMenuModel.NavigationModel MobileMenu) {
        this.mMobileMenu = MobileMenu;
        synchronized(this) {
            // notifyPropertyChanged follows the flag update, so observers see the bit already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileMenuModel.NavigationModel mobileMenu = mMobileMenu;
        String mobileMenuThemeImagePath = null;
        MobileMenuModel.NavigationModel.ThemeModel mobileMenuTheme = null;
        String mobileMenuDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null values pass through the chain. A null model leaves the theme, path and name
                // null, and a model with a null mTheme still yields its name but a null image
                // path.
                if (mobileMenu != null) {
                    mobileMenuTheme = mobileMenu.mTheme;
                    mobileMenuDisplayName = mobileMenu.mDisplayName;
                }
                if (mobileMenuTheme != null) {
                    mobileMenuThemeImagePath = mobileMenuTheme.mImagePath;
                }
        }
        // The icon and label are always updated together, so a null path or name is pushed to the
        // views too and does not leave the previous row's values in place.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageUtility.LoadImage(this.icon, mobileMenuThemeImagePath);
            TextViewBindingAdapter.setText(this.transportationText, mobileMenuDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
