/*
 * Floor annotation that also carries the Waypoint it marks, so a floor-scoped marker can be traced
 * back to its route point.
 */
package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.Waypoint;

public class WaypointAnnotation extends FloorAnnotation {
    private Waypoint waypoint;

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
