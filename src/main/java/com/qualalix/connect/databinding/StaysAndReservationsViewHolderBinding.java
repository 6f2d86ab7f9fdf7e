/*
 * Holds the views of one stay or reservation row: the arrival and departure texts, an aspect-ratio
 * image, the row layout and a toolbar. Four bindable variables, a stay, a feature, a reservation
 * and a place, come from three model packages, and a concrete subclass stores them through the
 * abstract setters. Each is an object reference and reads null until its setter runs.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of stays_and_reservations_view_holder that the binding finds, in the order its
 * subclass passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class StaysAndReservationsViewHolderBinding extends ViewDataBinding {
    public final android.widget.TextView arrivalTextView;
    public final android.widget.TextView departureTextView;
    /**
     * The project's AspectRatioImageView from connect_common customviews, not a plain ImageView.
     */
    public final com.qualalix.connect_common.customviews.AspectRatioImageView image;
    public final android.widget.LinearLayout layout;
    /**
     * A support v7 Toolbar that sits inside the row itself.
     */
    public final android.support.v7.widget.Toolbar toolbar;
    @Bindable
    protected com.qualalix.qualalix_useraccounts.StayModel mStayModel;
    @Bindable
    protected com.qualalix.qualalix_features.FeatureModel mFeatureModel;
    @Bindable
    protected com.qualalix.qualalix_useraccounts.ReservationModel mReservationModel;
    @Bindable
    protected com.qualalix.qualalix_places.PlaceModel mPlace;

    /**
     * Arrival and departure are both TextViews and come first, so a subclass that swapped them
     * would still compile.
     */
    protected StaysAndReservationsViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView arrivalTextView
        , android.widget.TextView departureTextView
        , com.qualalix.connect_common.customviews.AspectRatioImageView image
        , android.widget.LinearLayout layout
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalTextView = arrivalTextView;
        this.departureTextView = departureTextView;
        this.image = image;
        this.layout = layout;
        this.toolbar = toolbar;
    }

    public abstract void setStayModel(com.qualalix.qualalix_useraccounts.StayModel StayModel);

    public abstract void setFeatureModel(com.qualalix.qualalix_features.FeatureModel FeatureModel);

    public abstract void setReservationModel(com.qualalix.qualalix_useraccounts.ReservationModel ReservationModel);

    public abstract void setPlace(com.qualalix.qualalix_places.PlaceModel Place);
}
