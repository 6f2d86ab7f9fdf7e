/*
 * Labels a segment as heading toward a described landmark that neighbors the destination and lies
 * roughly along the travel direction. Each neighbor of the destination except the origin is
 * checked for a heading gap within the towards-landmark angle. It must also lie no further than
 * half the segment length from the destination. The first neighbor to pass wins, becomes the point
 * of focus and is appended to pointsOfFocus.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public class TowardsLandmarkLabeler extends BaseDirectionLabeler {
    public TowardsLandmarkLabeler() {
        super(new TurnByTurnDirectionOptions());
    }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                               PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                               List<Waypoint> allWaypoints, Map map) {

        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }
        BaseLogger.logDebug(String.format("Analyzing path %s looking for neighbors of %s for description.",
                pathMetadata, destinationWaypoint.getName()));
        float originalHeading = (float) pathMetadata.getHeading();
        // The limit is half the path distance, scaled to feet; for example, a path distance of 20
        // gives 20 × 3.28084 / 2 ≈ 32.81ft.
        double maxDistance = pathMetadata.getPathDistance() * 3.28084 / 2.0;

        for (Waypoint neighbor : map.getNeighborsForWaypointWithId(destinationWaypoint.getId())) {
            if (neighbor.getId().equalsIgnoreCase(originWaypoint.getId())) {
                continue;
            }
            if (neighbor.getPublicDescription().isEmpty()) {
                continue;
            }

            // Heading runs from the destination to the neighbor and is compared with the segment
            // heading after folding into the range 0 to 180. A gap exactly equal to the angle
            // still passes.
            float neighborHeading = MapUtil.headingBetweenPoints(destinationWaypoint.getLocation(), neighbor.getLocation());
            float headingDiff = Math.abs(neighborHeading - originalHeading);
            if (headingDiff > 180f) {
                headingDiff = 360f - headingDiff;
            }
            if (headingDiff > options.getTowardsLandmarkAngle()) {
               BaseLogger.logDebug(String.format("Not using %s for %s because heading is %.2f",
                        neighbor.getName(), pathMetadata, headingDiff));
                continue;
            }
            // Only use landmarks within half the path length (in feet) of the destination.
            Double neighborDistanceBetweenPoints = MapUtil.distanceBetweenPoints(destinationWaypoint.getLocation(), neighbor.getLocation());
            double neighborDistance = neighborDistanceBetweenPoints.doubleValue() * 3.28084;
            // Only a strictly greater distance is rejected, so a neighbor exactly at the limit is
            // accepted.
            if (neighborDistance > maxDistance) {
                String message = String.format("Not using %s for %s because distance is too far at " +
                        "%.2fft, with respect to %.2fft", neighbor.getName(), pathMetadata, neighborDistance, maxDistance);
               BaseLogger.logDebug(message);
                continue;
            }
            String directions = String.format("%s the %s", options.getTowardsLandmarkPrefix(), neighbor.getPublicDescription());
            // This literal replace collapses "the the " when the description begins with "the". It
            // is case-sensitive, so "the The" is left as it is.
            directions = directions.replace("the the ", "the ");
            if(options.showDebugInLabels()) {
                directions= String.format("[2] %s", directions);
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
