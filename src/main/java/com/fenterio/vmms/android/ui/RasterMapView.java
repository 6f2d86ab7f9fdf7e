package com.fenterio.vmms.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.fenterio.vmms.android.map.layers.RasterFloorLayers;
import com.fenterio.vmms.android.map.layers.VenueMapView;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.List;

/**
 * The Map View implementation for raster style maps.
 */
public class RasterMapView extends MapView {
    /**
     * Holds the same instance that the superclass keeps as its map interface, typed as
     * RasterFloorLayers so that no casts are needed.
     */
    private RasterFloorLayers rasterMapInterface;

    public RasterMapView(Context context) {
        super(context);
    }

    public RasterMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RasterMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Applies the style through the raster map interface.
     */
    @Override
    protected void applyStyle() {
        rasterMapInterface.applyStyle();
    }

    @Override
    protected VenueMapView createNativeMapInterface(String accessToken) {
        // Called from the super constructor; the field has no initializer, so the reference is kept
        rasterMapInterface = new RasterFloorLayers(accessToken);
        return rasterMapInterface;
    }

    @Override
    protected Layer getCustomLayerInsertionPointForFloor(BaseMapBuildingFloor floor) {
        // Overrides the superclass default of null; here the raster interface supplies the layer
        // that a floor's custom layers are inserted relative to.
        return rasterMapInterface.getReferenceLayer(floor);

    }

    /**
     * Loads the styles for the given floors through the raster map interface.
     */
    protected void loadStylesForFloors(List<? extends BaseMapBuildingFloor> floors) {
        rasterMapInterface.applyPendingStyles(floors);
    }

    /**
     * Loads the venue styles through the raster map interface.
     */
    protected void loadStylesForVenue() {
        rasterMapInterface.addVenueLayers();
    }

    /**
     * Refreshes the styles for the given floors through the raster map interface.
     */
    public void refreshStyleForFloors(List<? extends BaseMapBuildingFloor> floors) {
        rasterMapInterface.applyFloorStyles(floors);
    }
}
