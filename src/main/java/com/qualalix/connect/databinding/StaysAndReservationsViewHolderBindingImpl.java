/*
 * Fills one list card from a stay, a feature and a reservation. With a stay present, the card
 * shows the stay's place name, card image and arrival and departure dates. With no stay, it falls
 * back to the feature's name and first image and uses the reservation's date and time as the
 * arrival line. Setters record changes as bits 0x1 (stay), 0x2 (feature) and 0x4 (reservation),
 * and invalidateAll sets 0x10 for a full pass that also applies theme colours. executeBindings
 * expands those bits into higher derived bits that pick which branch computes each value, then
 * writes only the views whose input bits changed.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.DateUtility;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.qualalix_features.FeatureModel;
import com.qualalix.qualalix_requests.RequestTemplateModel;
import com.qualalix.qualalix_useraccounts.ReservationModel;
import com.qualalix.qualalix_useraccounts.StayModel;

import java.util.List;

public class StaysAndReservationsViewHolderBindingImpl extends StaysAndReservationsViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id goes to slot 7 of the 8-slot bindings array; slots 0 to 6 are the tagged
        // views unpacked by the private constructor.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public StaysAndReservationsViewHolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StaysAndReservationsViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qualalix.connect_common.customviews.AspectRatioImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        this.arrivalTextView.setTag(null);
        this.departureTextView.setTag(null);
        this.image.setTag(null);
        this.layout.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every top-level mask below (0x17, 0x13, 0x11, 0x15 and 0x10
                // itself), so a full pass recomputes and writes every bound view.
                mDirtyFlags = 0x10L;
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
        // Each known variable id is routed to its typed setter; an unknown id leaves the binding
        // unchanged and returns false.
        if (92 == variableId) {
            setStayModel((com.qualalix.qualalix_useraccounts.StayModel) variable);
        }
        else if (43 == variableId) {
            setFeatureModel((com.qualalix.qualalix_features.FeatureModel) variable);
        }
        else if (85 == variableId) {
            setReservationModel((com.qualalix.qualalix_useraccounts.ReservationModel) variable);
        }
        else if (67 == variableId) {
            setPlace((com.qualalix.qualalix_places.PlaceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStayModel(@Nullable com.qualalix.qualalix_useraccounts.StayModel StayModel) {
        this.mStayModel = StayModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setFeatureModel(@Nullable com.qualalix.qualalix_features.FeatureModel FeatureModel) {
        this.mFeatureModel = FeatureModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setReservationModel(@Nullable com.qualalix.qualalix_useraccounts.ReservationModel ReservationModel) {
        this.mReservationModel = ReservationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setPlace(@Nullable com.qualalix.qualalix_places.PlaceModel Place) {
        this.mPlace = Place;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets setters called mid-pass queue
            // another pass; the local copy then gains derived bits that never reach mDirtyFlags.
            mDirtyFlags = 0;
        }
        StayModel stayModel = mStayModel;
        FeatureModel featureModel = mFeatureModel;
        ReservationModel reservationModel = mReservationModel;
        boolean stayModelNull = false;
        boolean featureModelNull = false;
        boolean reservationModelNull = false;
        boolean featureImagesEmpty = false;
        boolean hideFeatureImage = false;
        java.lang.String placeName = null;
        java.lang.String departureText = null;
        java.lang.String arrivalText = null;
        java.lang.String reservationDateText = null;
        java.lang.String featureName = null;
        java.lang.Object imageSource = null;
        List<RequestTemplateModel.ImageModel> featureImages = null;
        RequestTemplateModel.ImageModel firstFeatureImage = null;

        // without a stay, the card shows the feature and reservation details instead
        if ((dirtyFlags & 0x17L) != 0) {
            // Each view group gets its own pair of derived bits. For mask 0x13 (image and title),
            // 0x100 and 0x40000 mark the feature path and 0x80 and 0x20000 the stay path. For 0x11
            // (departure) the pair is 0x400 or 0x200, and for 0x15 (arrival) it is 0x10000 or
            // 0x8000.
            stayModelNull = (stayModel) == (null);
            if((dirtyFlags & 0x13L) != 0) {
                if(stayModelNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(stayModelNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(stayModelNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Walks from the stay to its property and then its place, leaving placeName null if any
        // link is null.
        if ((dirtyFlags & 0x20000L) != 0) {
                StayModel.PropertyModel property = null;
                StayModel.PropertyModel.PlaceModel propertyPlace = null;
                if (stayModel != null) {
                    property = stayModel.mProperty;
                }
                if (property != null) {
                    propertyPlace = property.mPlace;
                }
                if (propertyPlace != null) {
                    placeName = propertyPlace.mName;
                }
        }
        if ((dirtyFlags & 0x80L) != 0 && stayModel != null) {
                imageSource = stayModel.mStayCardImage;
        }
        // Feature nullness matters only on the stay-less path, so it is checked only when 0x100 or
        // 0x40000 was set above.
        if ((dirtyFlags & 0x40100L) != 0) {
            featureModelNull = (featureModel) == (null);
            if((dirtyFlags & 0x40000L) != 0) {
                if(featureModelNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(featureModelNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Likewise, the reservation is examined only when the arrival line falls back to it, which
        // bit 0x10000 marks.
        if ((dirtyFlags & 0x10000L) != 0) {
            reservationModelNull = (reservationModel) == (null);
            if(reservationModelNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x8200L) != 0) {
                StayModel.DatesModel dates = null;
                if (stayModel != null) {
                    dates = stayModel.mDates;
                }
            if ((dirtyFlags & 0x200L) != 0) {
                    // The leading " - " makes the departure read as the end of a range after the
                    // arrival text; a missing dates object passes null to GetLocaleDateString.
                    departureText = " - " + DateUtility.GetLocaleDateString((dates != null) ? dates.mDeparture : null);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    arrivalText = DateUtility.GetLocaleDateString((dates != null) ? dates.mArrival : null);
            }
        }
        // With no stay the departure view is blanked; outside mask 0x11 the value is cleared, and
        // the departure view is not written in that case either.
        if ((dirtyFlags & 0x11L) != 0) {
            if (stayModelNull) {
                departureText = "";
            }
        }
        else {
            departureText = null;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (featureModel != null) {
                    featureImages = featureModel.mImages;
                }
                featureImagesEmpty = GeneralUtilities.IsNullOrEmpty(featureImages);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                reservationDateText = DateUtility.GetDateTimeString(DateUtility.GetMsFromDate((reservationModel != null) ? reservationModel.mReservationDateTime : null));
        }
        if ((dirtyFlags & 0x20L) != 0 && featureModel != null) {
                featureName = featureModel.mName;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (featureModelNull) {
                featureName = "";
            }
        }
        else {
            featureName = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (reservationModelNull) {
                reservationDateText = "";
            }
        }
        else {
            reservationDateText = null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The feature image is hidden when the feature is null or its image list is null or
            // empty; this guard is what lets the get(0) below see only a non-empty list.
            hideFeatureImage = featureModelNull || featureImagesEmpty;
            if(hideFeatureImage) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (stayModelNull) {
                arrivalText = reservationDateText;
            }
        }
        else {
            arrivalText = null;
        }
        // Example: setStayModel(null) while a feature named F is set gives flags 0x1. That adds
        // 0x100 and 0x40000 (no stay), then 0x20 (feature present), so featureName is F and the
        // card title becomes F.
        if ((dirtyFlags & 0x13L) != 0) {
            if (stayModelNull) {
                placeName = featureName;
            }
        }
        else {
            placeName = null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (featureModel != null) {
                    featureImages = featureModel.mImages;
                }
                if (featureImages != null) {
                    firstFeatureImage = featureImages.get(0);
                }
        }
        // Unless the stay-less image path ran with the image shown, any first image is dropped, so
        // a feature image can only become the source of a card without a stay.
        if ((dirtyFlags & 0x100L) == 0 || hideFeatureImage) {
            firstFeatureImage = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if (stayModelNull) {
                imageSource = firstFeatureImage;
            }
        }
        else {
            imageSource = null;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Theme colours are applied only on a full pass (bit 0x10), not when a model setter
            // runs.
            this.arrivalTextView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            this.departureTextView.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
            this.mboundView4.setTextColor(com.qualalix.connect_common.utilities.ThemeUtility.GetHeaderTextColor());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTextView, arrivalText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departureTextView, departureText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // LoadImage receives imageSource only when it is a String, otherwise null.
            ImageUtility.LoadImage(this.image, imageSource instanceof String ? (String) imageSource : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, placeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
