/*
 * Binds one place row: the place name goes into one text view, an address string into another, and
 * text and divider colors come from ThemeUtility. setPlaceModel and invalidateAll record work as
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits and applies only the bindings they select. The address is the nested address model's
 * Format() result when that model has a street. Otherwise it is composed from the place's own
 * street, city and state fields.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class PlaceViewHolderBindingImpl extends PlaceViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression get fixed slots in the bindings array; placeImage
     * takes slot 4 and reaches the superclass from there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeImage, 4);
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView3;

    public PlaceViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the array for slots 0 to 4: root layout, name text, address text,
        // divider view and placeImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaceViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.addressTextView.setTag(null);
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call replaces that
        // with the single full-refresh bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet every binding refreshes: the model blocks in
                // executeBindings test mask 0x3, which 0x2 passes, and the theme block tests 0x2
                // itself.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setPlaceModel((com.qualalix.qualalix_places.PlaceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceModel(com.qualalix.qualalix_places.PlaceModel PlaceModel) {
        this.mPlaceModel = PlaceModel;
        synchronized(this) {
            // Bit 0x1 triggers the name and address bindings only; theme colors are not reapplied
            // on a model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // leaves its bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualalix.qualalix_places.PlaceModel placeModel = mPlaceModel;
        com.qualalix.core_sdk.commonmodels.AddressModel placeModelAddress = null;
        java.lang.String placeModelName = null;
        boolean placeModelAddressStreetNull = false;
        java.lang.String placeModelStreetAddress = null;
        java.lang.String placeModelCity = null;
        java.lang.String placeModelState = null;
        boolean placeModelStreetAddressNull = false;
        boolean placeModelStateNull = false;
        java.lang.String placeModelAddressFormatted = null;
        java.lang.String placeModelStreetAddressLine = null;
        java.lang.String placeModelStateSuffix = null;
        java.lang.String placeModelComposedAddress = null;
        java.lang.String addressText = null;

        // A null model leaves placeModelAddress null, which counts as a missing street and sends
        // the address down the composed path.
        if ((dirtyFlags & 0x3L) != 0) {
            if(placeModel != null) {
                // read placeModel.mAddress
                placeModelAddress = placeModel.mAddress;
                // read placeModel.mName
                placeModelName = placeModel.mName;
            }

                // read placeModel.mAddress.mStreet == null
                placeModelAddressStreetNull = ((placeModelAddress != null) ? (placeModelAddress.mStreet) : (null)) == (null);
            // the composed address is only needed when the address model has no street
            if(placeModelAddressStreetNull) {
                    // These branch bits go into the local copy only, so the blocks below compute
                    // just the side of the address choice that will be used; Format() is skipped
                    // on this side.
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (placeModelAddress != null) {
                // read placeModel.mAddress.Format()
                placeModelAddressFormatted = placeModelAddress.Format();
            }
        }
        // Composed side: the flat fields are read, then 0x4/0x8 and 0x10/0x20 record whether the
        // street line and the state suffix can be built.
        if ((dirtyFlags & 0x80L) != 0) {
            if(placeModel != null) {
                // read placeModel.mStreetAddress
                placeModelStreetAddress = placeModel.mStreetAddress;
                // read placeModel.mCity
                placeModelCity = placeModel.mCity;
                // read placeModel.mState
                placeModelState = placeModel.mState;
            }

                // read placeModel.mStreetAddress == null
                placeModelStreetAddressNull = (placeModelStreetAddress) == (null);
                // read placeModel.mState == null
                placeModelStateNull = (placeModelState) == (null);
            if(placeModelStreetAddressNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if(placeModelStateNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read placeModel.mStreetAddress + "\n"
                placeModelStreetAddressLine = placeModelStreetAddress + "\n";
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read ", " + placeModel.mState
                placeModelStateSuffix = ", " + placeModelState;
        }
        // Example: street "1 Main St", city "Springfield", state "IL" gives "1 Main
        // St\nSpringfield, IL"; with street and state both null the result is just "Springfield".
        if ((dirtyFlags & 0x80L) != 0) {
                // read (placeModel.mStreetAddress == null ? "" : placeModel.mStreetAddress + "\n") + placeModel.mCity + (placeModel.mState == null ? "" : ", " + placeModel.mState)
                placeModelComposedAddress = ((placeModelStreetAddressNull) ? ("") : (placeModelStreetAddressLine)) + placeModelCity + ((placeModelStateNull) ? ("") : (placeModelStateSuffix));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The side not chosen was never computed and is still null here.
                addressText = ((placeModelAddressStreetNull) ? (placeModelComposedAddress) : (placeModelAddressFormatted));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, addressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, placeModelName);
        }
        // Theme colors depend on no variable, so only a full invalidate reapplies them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addressTextView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetAppSubTextColor());
            this.mboundView1.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetAppHeaderTextColor());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetAppSubTextColor()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeModel
        flag 1 (0x2L): null
        flag 2 (0x4L): placeModel.mStreetAddress != null
        flag 3 (0x8L): placeModel.mStreetAddress == null
        flag 4 (0x10L): placeModel.mState != null
        flag 5 (0x20L): placeModel.mState == null
        flag 6 (0x40L): placeModel.mAddress.mStreet != null
        flag 7 (0x80L): placeModel.mAddress.mStreet == null
    flag mapping end*/
}
