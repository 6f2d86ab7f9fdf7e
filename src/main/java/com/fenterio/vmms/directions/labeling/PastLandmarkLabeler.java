/*
 * Labels a segment as walking past its origin waypoint, using the origin's public description.
 * Origins that are rooms, amenities or fixtures, have no description, or are already a point of
 * focus are rejected. Otherwise the label, focus and labeler are written and the origin is
 * appended to pointsOfFocus.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public class PastLandmarkLabeler extends BaseDirectionLabeler {
    public PastLandmarkLabeler() {
        super(new TurnByTurnDirectionOptions());
    }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                               PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                               List<Waypoint> allWaypoints, Map map) {
        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }

        if (originWaypoint.getType() == WaypointType.ROOM || originWaypoint.getType() == WaypointType.AMENITY || originWaypoint.getType() == WaypointType.FIXTURE) {
            return false;
        }
        if (originWaypoint.getPublicDescription().isEmpty()) {
            return false;
        }

        // Checking the shared pointsOfFocus list stops one waypoint from becoming the focus of two
        // segments.
        if (pointsOfFocus.contains(originWaypoint)) {
            return false;
        }

        String directions = String.format("%s %s", options.getPastLandmarkPrefix(), originWaypoint.getPublicDescription());
        // Debug mode tags the text with [4.3].
        if(options.showDebugInLabels()) {
            directions= String.format("[4.3] %s", directions);
        }
        pathMetadata.setDirectionalDescription(directions);
        pathMetadata.setPointOfFocus(originWaypoint);
        pathMetadata.setLabeledBy(this);
        pointsOfFocus.add(originWaypoint);
        BaseLogger.logDebug(String.format("Labeling %s", pathMetadata));
        return true;
    }
}
