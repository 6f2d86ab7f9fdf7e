package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.Waypoint;

/**
 * Point annotation for a landmark along the selected route step; it keeps the landmark's waypoint.
 */
public class LandmarkAnnotation extends PointAnnotation {
    private Waypoint waypoint;

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
