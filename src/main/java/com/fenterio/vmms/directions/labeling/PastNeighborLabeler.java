/*
 * Labels a segment as passing a described neighbor of the origin that lies off to the side of the
 * travel direction and near the destination. Neighbors are tried in the order the map returns
 * them. The first one that passes every check is used at once, rather than the best one. That
 * neighbor becomes the segment's point of focus and is appended to pointsOfFocus.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public class PastNeighborLabeler extends BaseDirectionLabeler {
    public PastNeighborLabeler() {
        super(new TurnByTurnDirectionOptions());
    }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                               PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                               List<Waypoint> allWaypoints, Map map) {

        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }
        float originalHeading = (float) pathMetadata.getHeading();

        BaseLogger.logDebug(String.format("[%s] Analyzing path %s looking for neighbors of %s for description.",
                this.getClass().getSimpleName(), pathMetadata, originWaypoint.getName()));
        // The destination itself is skipped, along with neighbors that have no description or are
        // already a focus for another segment.
        for (Waypoint neighbor : map.getNeighborsForWaypointWithId(originWaypoint.getId())) {
            if (neighbor.getId().equalsIgnoreCase(destinationWaypoint.getId())) {
                continue;
            }
            if (neighbor.getPublicDescription().isEmpty() || pointsOfFocus.contains(neighbor)) {
                continue;
            }
            // Heading runs from the origin to the neighbor. The absolute gap to the segment
            // heading is folded into the range 0 to 180, so 10 against 300 gives 290, which
            // becomes 70.
            float neighborHeading = MapUtil.headingBetweenPoints(originWaypoint.getLocation(), neighbor.getLocation());
            float headingDiff = Math.abs(neighborHeading - originalHeading);
            if (headingDiff > 180) {
                headingDiff = (float) (360.0 - headingDiff);
            }
            BaseLogger.logDebug(String.format("Neighbor heading is %.2f, original heading is %.2f, diff is %.2f",
                    neighborHeading, originalHeading, headingDiff));
            // Only neighbors whose folded gap lies inside the start to stop angle window are kept.
            // Both bounds are inclusive, so a gap exactly equal to either one still passes.
            if (headingDiff < options.getPastNeighborStartAngle() || headingDiff > options.getPastNeighborStopAngle()) {
                BaseLogger.logDebug(String.format("Not using %s for %s --> %s because heading is %.2f",
                        neighbor.getName(), originWaypoint.getName(), destinationWaypoint.getName(), headingDiff));
                continue;
            }
            // Distance is measured from the destination, not the origin, and scaled by 3.28084 to
            // feet. A value equal to the threshold is rejected.
            Double distanceBetweenPoints = MapUtil.distanceBetweenPoints(destinationWaypoint.getLocation(), neighbor.getLocation());
            Double distance = distanceBetweenPoints * 3.28084d;
            if (distance >= options.getTowardsOrPastWaypointThreshold()) {
                BaseLogger.logDebug(String.format("Not using %s for %s --> %s because distance is too far at %.2fft",
                        neighbor.getName(), originWaypoint.getName(), destinationWaypoint.getName(), distance));
                continue;
            }

            String directions = String.format("%s the %s", options.getPastLandmarkPrefix(), neighbor.getPublicDescription());
            // A description starting with "the" would otherwise produce "the the". The replace is
            // case-sensitive and applies to whole words anywhere in the text.
            directions = directions.replaceAll("\\bthe the\\b", "the");
            if(options.showDebugInLabels()) {
                // Debug mode tags the text with [1].
                directions= String.format("[1] %s", directions);
            }
            pathMetadata.setDirectionalDescription(directions);
            pathMetadata.setPointOfFocus(neighbor);
            pathMetadata.setLabeledBy(this);
            pointsOfFocus.add(neighbor);
            BaseLogger.logDebug(String.format("Labeling %s", pathMetadata));
            return true;
        }

        return false;
    }
}
