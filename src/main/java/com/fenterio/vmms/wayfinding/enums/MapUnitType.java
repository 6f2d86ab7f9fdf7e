/*
 * Classifies a unit type string into a MapUnitType by substring checks, falling back to OTHER.
 */
package com.fenterio.vmms.wayfinding.enums;

public enum MapUnitType {
    RESTROOM, ELEVATOR, STAIRS, WALKWAY, ROOM, AMENITY, FIXTURE, OTHER;

    public static MapUnitType fromString(String typeString) {
        MapUnitType unitType = OTHER;

        // Checks run in order and the first match wins, so "restroomwomen" becomes RESTROOM before
        // the later "room" check is reached; matching is case-sensitive and a null string throws
        // NullPointerException.
        if (typeString.contains("restroommen") || typeString.contains("restroomwomen")) {
            unitType = RESTROOM;
        }
        else if (typeString.contains("elevator")) {
            unitType = ELEVATOR;
        }
        else if (typeString.contains("stairwell")) {
            unitType = STAIRS;
        }
        else if (typeString.contains("walkway")) {
            unitType = WALKWAY;
        }
        else if (typeString.contains("room")) {
            unitType = ROOM;
        }
        else if (typeString.contains("amenity")) {
            unitType = AMENITY;
        }
        else if (typeString.contains("fixture")) {
            unitType = FIXTURE;
        }

        return unitType;
    }
}
