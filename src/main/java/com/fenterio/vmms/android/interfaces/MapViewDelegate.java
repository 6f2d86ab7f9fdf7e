/*
 * Callback contract that an implementer provides to a MapView. It has void notifications for
 * camera, load and selection events, Bitmap-returning methods that supply images for three
 * annotation kinds, and two Boolean-returning queries about camera changes and unit selection.
 */
package com.fenterio.vmms.android.interfaces;

import android.graphics.Bitmap;

import com.fenterio.vmms.android.annotations.FloorChangePointAnnotation;
import com.fenterio.vmms.android.annotations.LandmarkAnnotation;
import com.fenterio.vmms.android.annotations.MapAnnotation;
import com.fenterio.vmms.android.annotations.PointAnnotation;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.model.LatLng;

public interface MapViewDelegate {
    void didChangeCameraPosition(LatLng newPosition, float zoom, double direction, double tilt);

    void didFailToLoadMapView(MapView mapView, Exception error);

    void didFinishLoadingMapView(MapView mapView);

    void didSelectAnnotation(MapAnnotation annotation);

    void didSelectFloorChangeAnnotation(FloorChangePointAnnotation annotation);

    void didSelectUnit(MapUnit unit);

    Bitmap imageForFloorChangeAnnotation(FloorChangePointAnnotation annotation);

    Bitmap imageForLandmarkAnnotation(LandmarkAnnotation annotation);

    Bitmap imageForPointAnnotation(PointAnnotation annotation);

    /**
     * Returns a boxed Boolean, so an implementation may return null. Zoom here is a double, while
     * didChangeCameraPosition receives it as a float.
     */
    Boolean shouldChangeCameraPosition(LatLng newPosition, double zoom, double direction);

    Boolean canSelectUnit(MapUnit unit);

}
