/*
 * Computes the smallest latitude and longitude box around a list of points and keeps it as
 * northeast and southwest corners.
 */
package com.fenterio.vmms.wayfinding.model;

import java.util.Arrays;
import java.util.List;

public class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    public LatLngBounds(LatLng northeast, LatLng southwest) {
        // Either argument order works, since the list constructor takes minima and maxima rather
        // than relying on the parameter names.
        this(Arrays.asList(northeast, southwest));
    }

    public LatLngBounds(List<LatLng> latlngs) {
        // Start values lie just outside the legal ranges, so the first point replaces all four;
        // with a null or empty list they remain, and isValid returns false since north is -91.
        double north = -91;
        double south = 91;
        double east = -181;
        double west = 181;

        if (latlngs != null) {
            for (LatLng location : latlngs) {
                if (location.latitude < south) {
                    south = location.latitude;
                }
                if (location.latitude > north) {
                    north = location.latitude;
                }
                if (location.longitude < west) {
                    west = location.longitude;
                }
                if (location.longitude > east) {
                    east = location.longitude;
                }
            }
        }

        northeast = new LatLng(north, east);
        southwest = new LatLng(south, west);
    }

    public boolean isValid() {
        return (northeast.latitude >= -90 && northeast.latitude <= 90 &&
                northeast.longitude >= -180 && northeast.longitude <= 180 &&
                southwest.latitude >= -90 && southwest.latitude <= 90 &&
                southwest.longitude >= -180 && southwest.longitude <= 180);
    }
}
