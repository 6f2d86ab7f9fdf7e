/*
 * Labels a segment by its destination type: heading toward an exit, or walking through a room when
 * the destination is a navigable room. Either branch writes the description, point of focus and
 * labeler onto the path metadata. It also appends the focus waypoint to the shared pointsOfFocus
 * list, which other labelers check before choosing a focus. Segments already labeled, and all
 * other destination types, are left untouched and give false.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public class ExitOrRoomLabeler extends BaseDirectionLabeler {
    public ExitOrRoomLabeler() {
        super(new TurnByTurnDirectionOptions());
    }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint, PathMetadata pathMetadata,
                               List<Waypoint> pointsOfFocus, List<Waypoint> allWaypoints, Map map) {
        // A segment that any labeler has already claimed is never relabeled.
        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }
        String message;
        switch (destinationWaypoint.getType()) {
            case EXIT:
                String directions = String.format("%s %s", options.getTowardsLandmarkPrefix(),
                        destinationWaypoint.getPublicDescription());
                // Debug mode tags the text with [4.1] so the label shows which labeler produced
                // it.
                if(options.showDebugInLabels()) {
                    directions= String.format("[4.1] %s", directions);
                }
                pathMetadata.setDirectionalDescription(directions);
                pathMetadata.setPointOfFocus(destinationWaypoint);
                pathMetadata.setLabeledBy(this);
                pointsOfFocus.add(destinationWaypoint);
                message = String.format("Labeling %s", pathMetadata);
                BaseLogger.logDebug(message);
                return true;
            case NAVIGABLE_ROOM:
                // The origin's description is used as the room name, so an empty description, or
                // one containing the room-entrance prefix, gives no label here and returns false.
                if (originWaypoint.getPublicDescription().isEmpty() ||
                        originWaypoint.getPublicDescription().indexOf(options.getRoomEntrancePrefix()) != -1) {
                    return false;
                }

                directions = String.format("%s %s", options.getThroughRoomPrefix(), originWaypoint.getPublicDescription());
                if (options.showDebugInLabels()) {
                    directions = String.format("[4.1] %s", directions);
                }

                pathMetadata.setPointOfFocus(originWaypoint);
                pathMetadata.setDirectionalDescription(directions);
                pathMetadata.setLabeledBy(this);
                pointsOfFocus.add(originWaypoint);

                message = String.format("Labeling %s", pathMetadata);
                BaseLogger.logDebug(message);
                return true;
        }
        // Reached only for destination types other than EXIT and NAVIGABLE_ROOM.
        return false;
    }
}
