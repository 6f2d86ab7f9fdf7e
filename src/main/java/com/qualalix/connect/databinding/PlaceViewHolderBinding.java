package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of place_view_holder that the binding finds, in the order its subclass passes them,
 * and the bindable variables; the subclass writes the values into the views.
 */
public abstract class PlaceViewHolderBinding extends ViewDataBinding {
    public final android.widget.TextView addressTextView;
    public final android.widget.LinearLayout layout;
    public final android.widget.ImageView placeImage;
    @Bindable
    protected com.qualalix.qualalix_places.PlaceModel mPlaceModel;

    protected PlaceViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressTextView
        , android.widget.LinearLayout layout
        , android.widget.ImageView placeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTextView = addressTextView;
        this.layout = layout;
        this.placeImage = placeImage;
    }

    public abstract void setPlaceModel(com.qualalix.qualalix_places.PlaceModel PlaceModel);
}
