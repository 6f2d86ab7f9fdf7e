package com.fenterio.vmms.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.fenterio.vmms.android.map.layers.MapStyleLoader;
import com.fenterio.vmms.android.map.layers.VenueMapView;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.List;

/**
 * The Map View implementation for vector tile maps.
 */
public class VectorMapView extends MapView {

    public VectorMapView(Context context) {
        super(context);
    }

    public VectorMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every method here casts getMapInterface() to MapStyleLoader. That holds only while
     * createNativeMapInterface returns a MapStyleLoader, since that method is the only place the
     * interface is created.
     */
    @Override
    protected void applyStyle() {
        ((MapStyleLoader)getMapInterface()).applyStyle();
    }

    /**
     * Clears the raster styles of the map interface.
     */
    public void clearRasterStyles() {
        ((MapStyleLoader)getMapInterface()).clearLayers();
    }

    /**
     * Loads the raster styles for the given floor; the reference layer is not used.
     */
    public void loadRasterStylesForFloor(BaseMapBuildingFloor floor, Layer referenceLayer) {
        ((MapStyleLoader)getMapInterface()).addFloorShadowLayer(floor);
    }

    /**
     * Loads the raster styles for the venue.
     */
    public void loadRasterStylesForVenue() {
        ((MapStyleLoader)getMapInterface()).addOutdoorRasterLayer();
    }


    @Override
    protected VenueMapView createNativeMapInterface(String accessToken) {
        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: createNativeMapInterface");
        // Unlike RasterMapView, no field keeps the loader; the methods reach it through
        // getMapInterface() with a cast.
        MapStyleLoader loader = new MapStyleLoader(accessToken);
        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: createNativeMapInterface");
        return loader;
    }

    /**
     * Overrides the superclass default of null; the loader supplies the layer that a floor's
     * custom layers are inserted relative to.
     */
    @Override
    protected Layer getCustomLayerInsertionPointForFloor(BaseMapBuildingFloor floor) {
        return ((MapStyleLoader)getMapInterface()).getReferenceLayer(floor);
    }

    /**
     * Loads the styles for the given floors through the vector map interface.
     */
    protected void loadStylesForFloors(List<? extends BaseMapBuildingFloor> floors) {
        ((MapStyleLoader)getMapInterface()).applyPendingStyles(floors);
    }

    /**
     * Refreshes the styles of the buildings.
     */
    protected void refreshStyleForBuildings() {
        ((MapStyleLoader)getMapInterface()).updateBuildingVisibility();
    }

    /**
     * Refreshes the styles for the given floors through the vector map interface.
     */
    public void refreshStyleForFloors(List<? extends BaseMapBuildingFloor> floors) {
        ((MapStyleLoader)getMapInterface()).applyFloorStyles(floors);
    }

    protected void loadStylesForVenue() {
        ((MapStyleLoader)getMapInterface()).addVenueLayers();
    }
}
