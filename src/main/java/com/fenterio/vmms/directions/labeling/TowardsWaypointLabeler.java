/*
 * Labels a segment as heading toward its own destination when the destination has a description
 * and is not an exit. A navigable-room destination is used only when the origin's description
 * contains the room-entrance prefix, and then "the" is put before its name. The destination
 * becomes the point of focus and is appended to pointsOfFocus.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public class TowardsWaypointLabeler extends BaseDirectionLabeler {
    public TowardsWaypointLabeler() {
        super(new TurnByTurnDirectionOptions());
    }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                               PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                               List<Waypoint> allWaypoints, Map map) {
        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }
        if (destinationWaypoint.getPublicDescription().isEmpty()) {
            return false;
        }
        if (destinationWaypoint.getType() == WaypointType.EXIT) {
            return false;
        }

        // This is the reverse of the room check in ExitOrRoomLabeler, so for a given origin at
        // most one of the two can label a room destination.
        if (destinationWaypoint.getType() == WaypointType.NAVIGABLE_ROOM &&
                originWaypoint.getPublicDescription().indexOf(options.getRoomEntrancePrefix()) == -1) {
            return false;
        }

        StringBuilder directions = new StringBuilder(String.format("%s ", options.getTowardsLandmarkPrefix()));

        if (destinationWaypoint.getType() == WaypointType.NAVIGABLE_ROOM) {
            directions.append("the ");
        }
        directions.append(destinationWaypoint.getPublicDescription());
        if(options.showDebugInLabels()) {
            // The debug tag is inserted at index 0, ahead of the prefix already in the builder.
            directions.insert(0, "[5] ");
        }
        pathMetadata.setDirectionalDescription(directions.toString());
        pathMetadata.setPointOfFocus(destinationWaypoint);
        pathMetadata.setLabeledBy(this);
        pointsOfFocus.add(destinationWaypoint);

        BaseLogger.logDebug(String.format("Labeling %s", pathMetadata));
        return true;
    }
}
