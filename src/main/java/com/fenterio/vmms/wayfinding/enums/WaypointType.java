package com.fenterio.vmms.wayfinding.enums;

/**
 * Kind of a waypoint, parsed from its id.
 */
public enum WaypointType {
    WAYPOINT, ROOM, NAVIGABLE_ROOM, EXIT, STAIRS, ELEVATOR, AMENITY, FIXTURE, WALKWAY
}
