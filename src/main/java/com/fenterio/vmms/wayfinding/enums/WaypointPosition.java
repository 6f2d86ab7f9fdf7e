package com.fenterio.vmms.wayfinding.enums;

/**
 * Whether a waypoint lies inside a building, outdoors, or is not known (exits).
 */
public enum WaypointPosition {
    INDOOR, OUTDOOR, UNKNOWN
}
