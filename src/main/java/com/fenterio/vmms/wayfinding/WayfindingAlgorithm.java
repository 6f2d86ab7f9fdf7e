/*
 * Turns an ordered waypoint path into turn-by-turn direction steps.
 * buildTurnByTurnDirectionsWithWaypath first calls autolabelPaths, which walks consecutive
 * waypoint pairs backwards. For each pair it lets a priority list of labelers attach a point of
 * focus to that pair's PathMetadata in customMapInfo. It then groups interior waypoints into
 * segments, splitting at sharp bends, floor changes, exits, elevators and stairs, folds short
 * segments into their neighbours, and asks each remaining segment for a MapDirectionStep. The step
 * list is an instance field that every call clears and refills before returning it.
 */
package com.fenterio.vmms.wayfinding;

import com.fenterio.vmms.wayfinding.edges.BuildingTransitionSegment;
import com.fenterio.vmms.directions.labeling.BaseDirectionLabeler;
import com.fenterio.vmms.directions.labeling.ExitOrRoomLabeler;
import com.fenterio.vmms.directions.labeling.NearbyWaypointLabeler;
import com.fenterio.vmms.directions.labeling.PastLandmarkLabeler;
import com.fenterio.vmms.directions.labeling.PastNeighborLabeler;
import com.fenterio.vmms.directions.labeling.TowardsLandmarkLabeler;
import com.fenterio.vmms.directions.labeling.TowardsWaypointLabeler;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.DirectionIndicator;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathFloorChangeSegment;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WayfindingAlgorithm {
    private Map map;
    /**
     * Reused across calls: the build method clears this same object and returns it, so a list held
     * from an earlier call is emptied and refilled by the next one.
     */
    private List<MapDirectionStep> directionSteps;
    /**
     * Tried in list order for each pair, and the first labeler whose label call returns true wins,
     * so reordering entries changes which description a path gets; the instances are shared by all
     * calls.
     */
    private List<? extends BaseDirectionLabeler> labelingRules;

    public WayfindingAlgorithm(Map map) {
        this.map = map;
        directionSteps = new ArrayList<>();

        // Predefine the rules used for labeling directions (based on priority)
        labelingRules = Arrays.asList(
                new TowardsWaypointLabeler(),
                new ExitOrRoomLabeler(),
                new PastLandmarkLabeler(),
                new PastNeighborLabeler(),
                new TowardsLandmarkLabeler(),
                new NearbyWaypointLabeler());
    }

    /**
     * Automatically set landmarks on the directions
     *
     * @param waypoints the waypoints on the waypath
     * @param customMapInfo the custom map metadata
     */
    private void autolabelPaths(List<Waypoint> waypoints, CustomMapInfo customMapInfo, TurnByTurnDirectionOptions options) {
        BaseLogger.logInfo(String.format("Analyzing directions, there are %d waypoints for path: %s", waypoints.size(), waypoints));
        Date before = new Date();

        // Iterate through all the paths (in reverse order)
        ArrayList<Waypoint> pointsOfFocus = new ArrayList<>();

        // Runs from the last pair down to the first, pairing waypoint i-1 with i; with fewer than
        // two waypoints the body never runs. One pointsOfFocus list is passed to every labeler
        // call for every pair, so whatever labelers keep in it carries over from later pairs to
        // earlier ones.
        for (int i = waypoints.size() - 1; i > 0; i--) {
            Waypoint start = waypoints.get(i - 1);
            Waypoint end = waypoints.get(i);

            // See if custom metadata exists
            PathMetadata pathMetadata = customMapInfo.metadataForSegment(start.getId(), end.getId());

            // A pair without stored metadata gets a fresh PathMetadata added to customMapInfo, so
            // each consecutive pair has an entry by the end of the loop.
            if (pathMetadata == null) {
                // The custom metadata doesn't exist; create new one...
                pathMetadata = new PathMetadata(start, end);
                customMapInfo.addPathMetaData(pathMetadata);
            }

            // Reset the point of focus and the labeler
            pathMetadata.setPointOfFocus(null);
            pathMetadata.setLabeledBy(null);

            // Attempt to auto-label this path (using a list of rules)
            BaseLogger.logDebug(String.format("Analyzing path %s --> %s", start.getName(), end.getName()));

            if (pathMetadata.isCanBeAutolabeled()) {
                Boolean labeled = false;

                for (BaseDirectionLabeler labeler : labelingRules) {
                    // Each shared labeler gets this request's options just before its call,
                    // overwriting those of any earlier request.
                    labeler.options = options;
                    labeled = labeler.label(start, end, pathMetadata, pointsOfFocus, waypoints, map);

                    if (labeled) {
                        BaseLogger.logDebug(String.format("Labeled metadata '%s', with landmark: '%s'", pathMetadata, pathMetadata.getPointOfFocus()));
                        break;
                    }
                }

                // This reads the metadata, not the returned flag, so the failure is logged
                // whenever no labeler recorded itself through setLabeledBy.
                if (pathMetadata.getLabeledBy() == null) {
                    BaseLogger.logDebug(String.format("Unable to label metadata '%s' by current labeling rules.", pathMetadata));
                }
            } else {
                BaseLogger.logDebug(String.format("Ingoring %s because it cannot be autolabeled.", pathMetadata));
            }
        }

        BaseLogger.logInfo(String.format("Took %.2fs to describe directions", (new Date().getTime() - before.getTime()) / 1000.0f));
    }

    public List<MapDirectionStep> buildTurnByTurnDirectionsWithWaypath(Waypath waypath, CustomMapInfo customMapInfo, TurnByTurnDirectionOptions options) {
        directionSteps.clear();

        WaypathSegment currentSegment = new WaypathSegment(options);
        List<WaypathSegment> pathSegments = new ArrayList<>();
        List<Waypoint> waypoints = waypath.getWaypoints();

        // Must run first: it fills customMapInfo, which each segment receives when its step is
        // created at the end.
        autolabelPaths(waypoints, customMapInfo, options);

        Boolean startNewSegmentOnNext = false;
        // startNewSegmentOnNext never changes, so it only gives this flag a false start and resets
        // it to false once a blank direction has been filled.
        Boolean shouldSetDirection = startNewSegmentOnNext;

        // Visits indices 1 to size-2 only; the first and last waypoints are never passed to
        // addWaypoint here.
        for (int i=1; i<waypoints.size()-1; i++) {
            Waypoint waypoint = waypoints.get(i);

            // A bend angle needs three points (previous, start, end), so until the segment holds
            // two waypoints the current one is simply appended below.
            if (currentSegment.getWaypointCount() >= 2) {
                // Verify that all three waypoints are in the same building and at the same level
                Waypoint start = currentSegment.getLastWaypoint();
                Waypoint end = waypoint;

                // Add the previous waypoint to get the following angle
                Waypoint previous = currentSegment.getSecondToLastWaypoint();

                // There is at least a segment here
                java.util.Map<String, Number> angleAndDirection = MapUtil.angleAndDirectionBetweenLocations(
                        previous.getLocation(),
                        start.getLocation(),
                        end.getLocation());

                DirectionIndicator indicator = new DirectionIndicator(angleAndDirection, options);

                // A floor change closes the segment and opens a floor-change segment from start to
                // end; continue skips addWaypoint, so this waypoint enters only through that
                // constructor.
                if (waypoint.getFloorNumber().intValue() != start.getFloorNumber().intValue()) {
                    // Start a new chain due to the floor change
                    pathSegments.add(currentSegment);
                    BaseLogger.logDebug("Starting new chain... due to floor change");
                    currentSegment = new WaypathFloorChangeSegment(start, end, options);
                    continue;
                }
                else if (start.getType() == WaypointType.EXIT) {
                    pathSegments.add(currentSegment);
                    currentSegment = new BuildingTransitionSegment(start, end, indicator, options);
                    continue;
                }
                else if (start.getType() != WaypointType.ELEVATOR &&
                        start.getType() != WaypointType.STAIRS &&
                        ((start.isDoNotDescribe() &&
                                start.getType() != WaypointType.EXIT &&
                                start.getType() != WaypointType.ROOM &&
                                end.getType() != WaypointType.ELEVATOR &&
                                end.getType() != WaypointType.STAIRS) ||
                        indicator.getAngle() <= options.getStraightPathMaxAngle())) {
                    // On the last interior waypoint the segment is closed anyway and that waypoint
                    // opens a new segment, even though the path runs straight.
                    if (i == waypoints.size() - 2) {
                        // This is already the end of the step so lets go with it
                        pathSegments.add(currentSegment);
                        currentSegment = new WaypathSegment(waypoint, indicator, options);
                        continue;
                    }

                    // Add the waypoint to the current chain
                    currentSegment.addWaypoint(waypoint);

                    // 3.28084 turns the segment length into feet for comparison with
                    // minDistanceForImportantTurns; with the default 10, a 3.2 m segment (10.5 ft)
                    // qualifies and a 3.0 m one (9.8 ft) does not.
                    if (shouldSetDirection && currentSegment.getSegmentLength() * 3.28084 >= currentSegment.getOptions().getMinDistanceForImportantTurns() ) {
                        // After a floor change, this segment's first indicator was blanked below.
                        // It takes the first turn's direction once the segment is long enough.
                        DirectionIndicator directionIndicator = currentSegment.getDirections().get(0);

                        if (directionIndicator.getDirection().length() == 0) {
                            directionIndicator.setDirection(indicator.getDirection());
                            directionIndicator.setAngle(indicator.getAngle());
                        }

                        shouldSetDirection = startNewSegmentOnNext;
                    }
                    continue;
                }

                // Start a new chain due to the angle, an elevator or stairs
                pathSegments.add(currentSegment);
                BaseLogger.logDebug("Starting new chain...");

                if (currentSegment instanceof WaypathFloorChangeSegment) {
                    // The direction is filled in once the new chain is long enough
                    shouldSetDirection = true;
                    indicator.setDirection("");
                }

                currentSegment = new WaypathSegment(start, indicator, options);
            }

            // Add the first waypoint
            currentSegment.addWaypoint(waypoint);
        }

        // If the chain contains anything, add it to the list of waypaths
        if (currentSegment.getWaypointCount() > 0) {
            pathSegments.add(currentSegment);
        }

        BaseLogger.logDebug("Reached end of waypoints, adding existing chain to important waypoints");
        BaseLogger.logInfo(String.format("Waypath segments are as follows: %s", pathSegments));

        // Segments are only marked in this pass and removed afterwards, so indices into
        // pathSegments stay valid while looping.
        List<WaypathSegment> segmentsToRemove = new ArrayList<>();

        for (int i = 0; i < pathSegments.size(); i++) {
            WaypathSegment segment = pathSegments.get(i);

            // Kept as is: floor-change segments, and segments whose own or parent length exceeds
            // minDistanceForImportantTurns converted to metres; the default 10 ft gives 10 /
            // 3.28084, about 3.05 m.
            if (segment instanceof WaypathFloorChangeSegment ||
                    segment.getSegmentLength() > options.getMinDistanceForImportantTurns() / 3.28084 ||
                    (segment.getParentSegment() != null &&
                            segment.getParentSegment().getSegmentLength() > options.getMinDistanceForImportantTurns() / 3.28084)) {
                continue;
            }

            // A short segment that is not last is dropped before a floor change, absorbs and drops
            // the next segment when that is an ordinary one, and stays unchanged before a building
            // transition.
            if (i < pathSegments.size() - 1) {
                WaypathSegment nextSegment = pathSegments.get(i + 1);

                if (nextSegment instanceof WaypathFloorChangeSegment) {
                    segmentsToRemove.add(segment);
                } else if (!(nextSegment instanceof BuildingTransitionSegment)) {
                    BaseLogger.logInfo("Combining segments");
                    segment.addSegment(nextSegment);
                    segmentsToRemove.add(nextSegment);
                    BaseLogger.logInfo(String.format("New segment length is %.2fft", segment.getSegmentLength() * 3.28084));
                }
            } else if (i > 0 && !segmentsToRemove.contains(segment)) {
                WaypathSegment previousSegment = pathSegments.get(i-1);
                previousSegment.addSegment(segment);
                segmentsToRemove.add(segment);
            }
        }

        for (WaypathSegment segment : segmentsToRemove) {
            BaseLogger.logInfo(String.format("Removing segment %s", segment));

            // remove deletes one equal element; when none is left the call returns false and only
            // a warning is logged.
            if (!pathSegments.remove(segment)) {
                BaseLogger.logWarn(String.format("Could not remove segment %s", segment));
            }
        }

        BaseLogger.logInfo(String.format("Combined waypath segments are as follows: %s", pathSegments));

        // Mark the first and last segments
        if (!pathSegments.isEmpty()) {
            pathSegments.get(0).setFirst(true);
            pathSegments.get(pathSegments.size() - 1).setLast(true);
        }

        WaypathSegment lastSegment = null;

        // lastSegment advances only when a segment yields a step, so a segment returning null is
        // skipped and the next one is built against the last segment that did produce a step.
        for (WaypathSegment waypathSegment : pathSegments) {
            MapDirectionStep step = waypathSegment.createStepUsingLastSegment(lastSegment, customMapInfo);

            if (step != null) {
                BaseLogger.logDebug(String.format("Adding step: %s", step));
                directionSteps.add(step);
                lastSegment = waypathSegment;
            }
        }

        BaseLogger.logDebug(String.format("Final directions are %s", directionSteps));

        return directionSteps;
    }
}
