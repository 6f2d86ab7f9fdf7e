/*
 * Point annotation that ties a map marker to a route. It keeps the WaypathSegment and Waypoint it
 * stands for, plus a numeric user value, all as plain fields set and read through accessors.
 */
package com.fenterio.vmms.android.annotations;

import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;

public class FloorChangePointAnnotation extends PointAnnotation {

    private WaypathSegment segment;
    private Waypoint waypoint;
    /**
     * Typed as Number, so any numeric box can be stored here, and a reader must know which subtype
     * was put in to read it back exactly.
     */
    private Number userData;

    public WaypathSegment getSegment() {
        return segment;
    }

    public Number getUserData() {
        return userData;
    }

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public void setSegment(WaypathSegment segment) {
        this.segment = segment;
    }

    public void setUserData(Number userData) {
        this.userData = userData;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
