/*
 * Keeps one route line for one floor in two forms: the project's LatLng list, and a Mapbox LatLng
 * list converted once in the constructor. It also holds a highlight flag, starting false, and the
 * drawn Mapbox polyline once one is attached.
 */
package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private List<LatLng> coordinates;
    private String floorId;
    private Boolean highlighted;
    private List<com.mapbox.mapboxsdk.geometry.LatLng> mapboxCoordinates;
    private com.mapbox.mapboxsdk.annotations.Polyline polyline;

    public Polyline(List<LatLng> latLngs, String floorId) {
        this.coordinates = latLngs;
        this.floorId = floorId;
        this.highlighted = false;
        // Converts each point in order, so mapboxCoordinates has the same length and order as
        // latLngs. The loop reads the list, so callers must pass a list, which may be empty, not
        // null.
        List<com.mapbox.mapboxsdk.geometry.LatLng> newList = new ArrayList<>();
        for (LatLng coord : this.coordinates) {
            newList.add(new com.mapbox.mapboxsdk.geometry.LatLng(coord.latitude, coord.longitude));
        }
        this.mapboxCoordinates = newList;
    }

    public List<LatLng> getCoordinates() {
        // Returns a fresh empty list when coordinates was set to null, so callers can iterate
        // without a null check. Adding to that empty list does not change this object.
        return coordinates != null ? coordinates : new ArrayList<LatLng>();
    }

    public String getFloorId() {
        return floorId;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }

    public List<com.mapbox.mapboxsdk.geometry.LatLng> getMapboxCoordinates() {
        return mapboxCoordinates;
    }

    public com.mapbox.mapboxsdk.annotations.Polyline getPolyline() {
        return polyline;
    }

    /**
     * Replaces only the source list; mapboxCoordinates keeps what it held. Callers who need both
     * lists in step must also call setMapboxCoordinates.
     */
    public void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setMapboxCoordinates(List<com.mapbox.mapboxsdk.geometry.LatLng> mapboxCoordinates) {
        this.mapboxCoordinates = mapboxCoordinates;
    }

    public void setPolyline(com.mapbox.mapboxsdk.annotations.Polyline polyline) {
        this.polyline = polyline;
    }

}
