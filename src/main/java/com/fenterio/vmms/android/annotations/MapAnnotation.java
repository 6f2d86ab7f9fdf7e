/*
 * Base data holder for a map marker. It keeps the project's own LatLng position with a title, an
 * icon and the Mapbox Marker once one is attached, and FloorAnnotation and WaypointAnnotation
 * build on it.
 */
package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.LatLng;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;

public class MapAnnotation {

    private Marker marker;
    private Icon icon;
    private LatLng position;
    private String title;

    public Icon getIcon() {
        return icon;
    }

    /**
     * Builds a new Mapbox LatLng from the stored position on every call, so position must be set
     * first. A later setPosition shows up in the next call but not in objects already returned.
     */
    public com.mapbox.mapboxsdk.geometry.LatLng getMapboxPosition() {
        return new com.mapbox.mapboxsdk.geometry.LatLng(this.position.latitude, this.position.longitude);
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
