package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.LatLng;

import java.util.List;

/**
 * Polyline for a link of the wayfinding graph, drawn while all waypoints are displayed.
 */
public class DebugPolyline extends Polyline {
    public DebugPolyline(List<LatLng> latLngs, String floorId) {
        super(latLngs, floorId);
    }
}
