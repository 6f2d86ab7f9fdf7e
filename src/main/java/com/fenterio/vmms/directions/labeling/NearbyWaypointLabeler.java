/*
 * Labels a segment by the nearest described waypoint on the origin's floor that lies close to the
 * destination and roughly along the segment's heading. It scans that floor's waypoints and drops
 * undescribed ones, the segment's endpoints, stairs, waypoints in another position, waypoints on
 * this path and waypoints already used as a focus. From the rest it keeps the one with the
 * smallest distance in feet to the destination. The winner's description becomes the label and the
 * winner becomes the point of focus.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.enums.WaypointPosition;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.List;

public class NearbyWaypointLabeler extends BaseDirectionLabeler implements DirectionLabeler {
    public NearbyWaypointLabeler() { super(new TurnByTurnDirectionOptions()); }

    @Override
    public final boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                               PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                               List<Waypoint> allWaypoints, Map map) {

        if (pathMetadata.getLabeledBy() != null) {
            return false;
        }

        BaseLogger.logDebug(String.format("Analyzing path %s looking for other nearby waypoints.", pathMetadata));
        Waypoint foundPoint = null;
        // closestDistance starts at Double.MAX_VALUE so the first candidate within the threshold
        // is accepted, and each later one must be strictly closer.
        double closestDistance = Double.MAX_VALUE;
        float originalHeading = (float) pathMetadata.getHeading();
        double closestHeading = 0.0;

        List<Waypoint> waypointsToSearch = new ArrayList<>();
        // Waypoints come from the outdoor or indoor floor matching the origin's floor id; an
        // origin with any other position leaves the list empty, so the method returns false.
        if (originWaypoint.getWaypointPosition().equals(WaypointPosition.OUTDOOR)) {
            waypointsToSearch = map.findOutdoorFloorWithId(originWaypoint.getFloor()).getWaypoints();
        } else if (originWaypoint.getWaypointPosition().equals(WaypointPosition.INDOOR)) {
            waypointsToSearch = map.findFloorWithId(originWaypoint.getFloor()).getWaypoints();
        }

        for (Waypoint possibleWaypoint : waypointsToSearch) {
            if (possibleWaypoint.getPublicDescription().isEmpty()) {
                continue;
            }

            if (possibleWaypoint.getId().equalsIgnoreCase(destinationWaypoint.getId())) {
                continue;
            }
            if (possibleWaypoint.getId().equalsIgnoreCase(originWaypoint.getId())) {
                continue;
            }

            if (possibleWaypoint.getType() == WaypointType.STAIRS) {
                continue;
            }

            // Ignore the waypoint if its indoor/outdoor position differs from the origin's
            if (!(possibleWaypoint.getWaypointPosition() == WaypointPosition.UNKNOWN
                    || possibleWaypoint.getWaypointPosition() == originWaypoint.getWaypointPosition())) {
                // Candidates with UNKNOWN position pass this filter whatever the origin's position
                // is.
                continue;
            }

            Double distanceBetweenPoints = MapUtil.distanceBetweenPoints(possibleWaypoint.getLocation(), destinationWaypoint.getLocation());
            // The distance is scaled by 3.28084 to feet before it is compared with the
            // nearby-waypoint threshold, which the log below also reports in feet.
            Double distanceInFeet = distanceBetweenPoints * 3.28084d;

            if (distanceInFeet >= closestDistance || distanceInFeet > options.getNearbyWaypointThreshold()) {
                continue;
            }
            // Heading runs from the destination to the candidate and is compared with the segment
            // heading. A gap over 180 degrees is folded, so 350 against 10 gives 340, which
            // becomes 20.
            float possibleHeading = MapUtil.headingBetweenPoints(destinationWaypoint.getLocation(), possibleWaypoint.getLocation());
            float headingDiff = Math.abs(possibleHeading - originalHeading);
            if (headingDiff > 180) {
                headingDiff = (float) (360.0 - headingDiff);
            }
            if (headingDiff > options.getNearbyWaypointFieldOfView()) {
                continue;
            }

            // A candidate that appears anywhere in this path's waypoint list is rejected even if
            // it is the closest.
            if (allWaypoints.indexOf(possibleWaypoint) != -1) {
                BaseLogger.logDebug(String.format("Ignoring %s as closest nearby waypoint because it exists somewhere else in this path.",
                        possibleWaypoint));
                continue;
            }

            if (pointsOfFocus.contains(possibleWaypoint)) {
                BaseLogger.logDebug(String.format("Cant use %s for %s because %s is already a point of focus for another waypoint.",
                        possibleWaypoint, pathMetadata, possibleWaypoint));
                continue;
            }

            // Reaching here means the candidate passed every filter and is the closest so far; its
            // heading gap is kept only for the log.
            closestDistance = distanceInFeet;
            closestHeading = headingDiff;
            foundPoint = possibleWaypoint;
        }

        if (foundPoint != null) {
            pathMetadata.setLabeledBy(this);
            String directions = String.format("%s the %s", options.getTowardsLandmarkPrefix(), foundPoint.getPublicDescription());
            // Collapses a doubled article when the description begins with "the ", so "the the
            // lobby" becomes "the lobby". This replace is literal and case-sensitive and applies
            // anywhere in the text.
            directions = directions.replace("the the ", "the ");
            if(options.showDebugInLabels()) {
                directions = String.format("[3] %s", directions);
            }
            pathMetadata.setDirectionalDescription(directions);
            pathMetadata.setPointOfFocus(foundPoint);

            BaseLogger.logDebug(String.format("Labeling %s, heading diff is %.2f and distance is  %.2fft", pathMetadata, closestHeading, closestDistance));
            return true;
        }

        return false;
    }
}
