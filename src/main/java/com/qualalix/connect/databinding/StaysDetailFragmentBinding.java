/*
 * Declares the view references and bindable state for the stay detail screen layout, leaving the
 * setters to a concrete subclass. The static inflate and bind factories hand the
 * stays_detail_fragment layout to the data binding runtime, which builds the concrete binding.
 * That binding's constructor passes the already-found views into this class's constructor, which
 * only stores them. The getters read the protected fields, which stay null until a setter assigns
 * them.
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
import android.widget.Toolbar;

import com.qualalix.connect_common.customviews.AspectRatioImageView;
import com.qualalix.qualalix_useraccounts.StayModel;

public abstract class StaysDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView arrivalTextView;
    @NonNull
    public final TextView cancelTextView;
    @NonNull
    public final ImageView cardImageView;
    @NonNull
    public final TextView confirmationNumberTextView;
    @NonNull
    public final TextView departureTextView;
    @NonNull
    public final AspectRatioImageView detailImage;
    @NonNull
    public final TextView editReservationTextView;
    @NonNull
    public final TextView paymentTextView;
    @NonNull
    public final TextView reservationNameTextView;
    @NonNull
    public final TextView reservationStatusTextView;
    @NonNull
    public final TextView roomDetailTextView;
    @NonNull
    public final TextView roomRateTextView;
    @NonNull
    public final TextView roomTypeTextView;
    @NonNull
    public final TextView taxesTextView;
    @NonNull
    public final Toolbar toolBar;
    @Nullable
    @Bindable
    protected String mPlaceName;
    @Nullable
    @Bindable
    protected String mPlaceImage;
    @Nullable
    @Bindable
    protected StayModel mStay;

    /**
     * localFieldCount goes straight to ViewDataBinding; the views arrive already looked up and are
     * stored in parameter order without checks.
     */
    protected StaysDetailFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView arrivalTextView
        , @NonNull TextView cancelTextView
        , @NonNull ImageView cardImageView
        , @NonNull TextView confirmationNumberTextView
        , @NonNull TextView departureTextView
        , @NonNull com.qualalix.connect_common.customviews.AspectRatioImageView detailImage
        , @NonNull TextView editReservationTextView
        , @NonNull TextView paymentTextView
        , @NonNull TextView reservationNameTextView
        , @NonNull TextView reservationStatusTextView
        , @NonNull TextView roomDetailTextView
        , @NonNull TextView roomRateTextView
        , @NonNull TextView roomTypeTextView
        , @NonNull TextView taxesTextView
        , @NonNull Toolbar toolBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrivalTextView = arrivalTextView;
        this.cancelTextView = cancelTextView;
        this.cardImageView = cardImageView;
        this.confirmationNumberTextView = confirmationNumberTextView;
        this.departureTextView = departureTextView;
        this.detailImage = detailImage;
        this.editReservationTextView = editReservationTextView;
        this.paymentTextView = paymentTextView;
        this.reservationNameTextView = reservationNameTextView;
        this.reservationStatusTextView = reservationStatusTextView;
        this.roomDetailTextView = roomDetailTextView;
        this.roomRateTextView = roomRateTextView;
        this.roomTypeTextView = roomTypeTextView;
        this.taxesTextView = taxesTextView;
        this.toolBar = toolBar;
    }
    /**
     * Each setter is abstract, so a concrete binding decides how a new value is stored and when
     * the views are refreshed.
     */
    public abstract void setPlaceName(@Nullable String PlaceName);
    @Nullable
    public String getPlaceName() {
        return mPlaceName;
    }
    public abstract void setPlaceImage(@Nullable String PlaceImage);
    @Nullable
    public String getPlaceImage() {
        return mPlaceImage;
    }
    public abstract void setStay(@Nullable StayModel Stay);
    @Nullable
    public StayModel getStay() {
        return mStay;
    }

    @NonNull
    public static StaysDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StaysDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the runtime made for it; the
        // cast holds only if that layout is bound to this class.
        return (StaysDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.qualalix.connect.R.layout.stays_detail_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StaysDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StaysDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view is not attached
        // anywhere, and the caller must add it.
        return (StaysDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.qualalix.connect.R.layout.stays_detail_fragment,
                null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, returning the binding typed as this
     * class.
     */
    public static StaysDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StaysDetailFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StaysDetailFragmentBinding)bind(bindingComponent, view, com.qualalix.connect.R.layout.stays_detail_fragment);
    }
}
