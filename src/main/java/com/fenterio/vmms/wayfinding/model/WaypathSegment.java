/*
 * Collects the waypoints, turn indicators and running length of one leg of a route, and turns them
 * into a single MapDirectionStep of English text. addSegment merges another segment into this one
 * and records this one as its parent, so later merges into the absorbed segment are forwarded
 * here. createStepUsingLastSegment picks a start, arrival or middle phrasing from the first and
 * last flags. The middle phrasing also lists landmarks taken from the map's path metadata. Lengths
 * are kept in the units MapUtil returns and are multiplied by 3.28084 whenever they are shown in
 * feet or compared with the options' feet thresholds.
 */
package com.fenterio.vmms.wayfinding.model;

import com.fenterio.vmms.directions.labeling.PastNeighborLabeler;
import com.fenterio.vmms.wayfinding.transition.VerticalTransport;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.wayfinding.enums.MapDirectionsIcon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single segment of a Waypath with a start point and an end point.
 * Stores the directions taken from the starting point to the ending point.
 *
 */
public class WaypathSegment {

    /**
     * Turn indicators in path order. Entries whose direction text is empty are pruned whenever
     * segments are merged.
     */
    protected List<DirectionIndicator> directions;

    /**
     * Index 0 supplies the floor for getFloor and getFloorId. The last two entries form the final
     * leg used in start and arrival steps.
     */
    private List<Waypoint> waypoints;

    /**
     * Sum of the distances between consecutive waypoints, grown only by addWaypoint; it is not
     * rounded and not converted to feet.
     */
    private double segmentLength;

    /**
     * Replaced, never appended to, by each start, arrival or middle step that finds a point of
     * focus, so it reflects the most recent step built.
     */
    private List<Waypoint> landmarks;

    private boolean lastSegment;

    private boolean firstSegment;

    private TurnByTurnDirectionOptions options;

    /**
     * Set once this segment has been merged into another; any later addSegment call on this
     * segment is passed up to that owner.
     */
    private WaypathSegment parentSegment;

    public WaypathSegment() {
        // Falls back to default direction options when none are given.
        this(new TurnByTurnDirectionOptions());
    }

    public WaypathSegment(TurnByTurnDirectionOptions options) {
        this.options = options;
        waypoints = new ArrayList<>();
        directions = new ArrayList<>();
        landmarks = new ArrayList<>();
    }

    public WaypathSegment(Waypoint start, DirectionIndicator direction,
                          TurnByTurnDirectionOptions options) {
        this(options);

        addWaypoint(start);

        // A null direction is allowed and leaves the list empty, as the floor-change subclass
        // relies on.
        if (direction != null) {
            directions.add(direction);
        }
    }

    /**
     * Search through all waypoints and return the first PathMetadata that has a direction
     * between two waypoints, starting at the last one and working backwards.
     * @param customMapInfo custom map info which contains information about segments.
     * @return metadata for the last segment that has an identifiable direction.
     */
    private PathMetadata findLastDirectionalMetadata(CustomMapInfo customMapInfo) {
        // Checks consecutive pairs from the end, so for waypoints A, B, C it tries (B,C) and then
        // (A,B). With fewer than two waypoints the loop does not run and the method returns null.
        for (int i = waypoints.size() - 1; i > 0; i--) {
            Waypoint prev = waypoints.get(i - 1);
            Waypoint curr = waypoints.get(i);

            PathMetadata meta = customMapInfo.metadataForSegment(prev.getId(),
                    curr.getId());

            if (meta != null && !meta.getDirectionalDescription().isEmpty()) {
                return meta;
            }
        }

        return null;
    }

    /**
     * Helper method that builds turn instructions from direction indicators and
     * puts them into a StringBuilder.
     * @param directionsToUse number of directions from the direction list to use
     * @param lastSegment the last segment of the overall path this segment belongs to.
     * @return a string suitable for creating step instructions.
     */
    private String buildTurnInstructions(int directionsToUse, WaypathSegment lastSegment) {
        StringBuilder builder = new StringBuilder();

        // When the path arrives here from a floor change, the text opens with an exit sentence for
        // the elevator or stairwell before any turn.
        if (lastSegment instanceof WaypathFloorChangeSegment) {
            WaypathFloorChangeSegment floorChangeSegment = (WaypathFloorChangeSegment) lastSegment;

            builder.append(String.format("%s the %s. ", getOptions().getExitPrefix(),
                    floorChangeSegment.getChangeMethod() == VerticalTransport.ELEVATOR ? "elevator" : "stairwell"));
        }

        // Limited by both the requested count and the list size. A count of zero or less gives
        // only the exit sentence, or an empty string.
        for (int i = 0; i < directionsToUse && i < directions.size(); i++) {
            DirectionIndicator directionIndicator = directions.get(i);

            String directionText;

            // The first indicator always produces text. An angle at or below the straight-path
            // limit reads as keeping straight, and a wider angle reads as a turn.
            if (i == 0) {
                boolean goingStraight = directionIndicator.getAngle()
                        <= options.getStraightPathMaxAngle();

                if (goingStraight) {
                    directionText = String.format("%s %s",
                            getOptions().getKeepStraightDirectionPrefix(), directionIndicator);
                } else {
                    directionText = String.format("%s %s",
                            getOptions().getTurnDirectionPrefix(),
                            directionIndicator);
                }

                builder.append(directionText);
            } else if (!directionIndicator.getDirection().equalsIgnoreCase("straight")) {
                // Only care about actual turns other than straight
                directionText = String.format(", %s %s %s",
                        getOptions().getMultiDirectionPrefix(),
                        getOptions().getTurnDirectionPrefix().toLowerCase(),
                        directionIndicator);
                builder.append(directionText);
            }


            // Add a suffix if we are making the same turn twice.
            if (i > 0
                    && !directionIndicator.getDirection().equalsIgnoreCase("straight")
                    && directionIndicator.toString().equalsIgnoreCase(
                    directions.get(i - 1).toString())) {
                // For example, indicators left, left add the repeat suffix after the second turn,
                // because their texts match ignoring case. Repeated straights are never marked.
                builder.append(String.format(" %s",
                        getOptions().getRepeatDirectionSuffix()));
            }

        }

        return builder.toString();
    }


    public void addSegment(WaypathSegment segment) {
        BaseLogger.logDebug(String.format("Adding %d waypoints from segment of type: %s", segment.waypoints.size(),
                segment.getClass().getSimpleName()));
        // Forwarding to the owner means that chained merges all end up in the top segment.
        if (parentSegment != null) {
            parentSegment.addSegment(segment);
            return;
        }

        // Each waypoint goes through addWaypoint, so the length also gains the gap between this
        // segment's last point and the merged segment's first point.
        for (Waypoint waypoint : segment.waypoints) {
            this.addWaypoint(waypoint);
        }

        this.directions.addAll(segment.directions);

        // Go backwards through the list of directions and remove any that
        // have no direction.
        for (int i = this.directions.size() - 1; i >= 0; i--) {
            DirectionIndicator thisDirection = this.directions.get(i);
            if (thisDirection.getDirection().isEmpty()) {
                this.directions.remove(i);
            }

        }

        // The merged segment keeps its own lists unchanged; only later merges through it are
        // redirected.
        segment.parentSegment = this;
    }



    public void addWaypoint(Waypoint waypoint) {
        BaseLogger.logDebug(String.format("Adding waypoint %s to segment., current length is %.2fft", waypoint,
                segmentLength * 3.28084));
        // The first point adds no distance, so a segment with one point has length zero.
        if (!waypoints.isEmpty()) {
            Waypoint lastWaypoint = getLastWaypoint();

            segmentLength += MapUtil.distanceBetweenPoints(
                    lastWaypoint.getLocation(),
                    waypoint.getLocation());
        }

        this.waypoints.add(waypoint);

    }


    /**
     * Generate a step which describes how to go from the last segment to this segment.
     * @param previousSegment the previous segment in the path.
     * @return a step describing how to turn and go from the last segment to this segment.
     */
    public MapDirectionStep createStepUsingLastSegment(WaypathSegment previousSegment, CustomMapInfo customMapInfo) {
        // An empty segment produces no step, and the method returns null.
        if (this.waypoints.isEmpty()) {
            return null;
        }

        BaseLogger.logDebug(String.format("Creating step for segment %s", this.toString()));

        StringBuilder followingDirections = new StringBuilder();
        MapDirectionsIcon icon = MapDirectionsIcon.STRAIGHT;
        // This local value is the rounded length in feet and shadows the field. The field stays in
        // raw units for the threshold checks below.
        int segmentLength = getRoundedSegmentLength();

        // The first flag is checked before the last flag, so a segment marked as both gets the
        // start wording.
        if (firstSegment) {
            Waypoint startingPoint = waypoints.get(0);
            // Requires at least two waypoints, because the metadata for the final pair is looked
            // up here.
            PathMetadata lastMetadata = customMapInfo.metadataForSegment(getSecondToLastWaypoint().getId(), getLastWaypoint().getId());

            followingDirections.append(String.format("%s %s, %s %dft", this.getOptions().getStartingDirectionsPrefix(),
                    startingPoint.getPublicDescription(), this.getOptions().getWalkingDescription(), segmentLength));

            boolean doesDirectionExist = lastMetadata != null
                    && !lastMetadata.getDirectionalDescription().isEmpty();

            // The directional phrase is added only when its point of focus differs from the start
            // by public description, ignoring case. This keeps the text from pointing toward the
            // starting place.
            if (doesDirectionExist && lastMetadata.getPointOfFocus() != null
                    && !lastMetadata.getPointOfFocus().getPublicDescription().equalsIgnoreCase(startingPoint.getPublicDescription())) {
                followingDirections.append(String.format(" %s", lastMetadata.getDirectionalDescription()));
                if (lastMetadata.getPointOfFocus() != null) {
                    this.landmarks = new ArrayList<>();
                    this.landmarks.add(lastMetadata.getPointOfFocus());
                }

            }

            followingDirections.append(".");

            icon = MapDirectionsIcon.START;

        } else if (lastSegment) {
            boolean usedLastDirection = false;
            double lastSegmentDistance = MapUtil.distanceBetweenPoints(getSecondToLastWaypoint().getLocation(),
                    getLastWaypoint().getLocation());

            // The feet threshold is divided by 3.28084 to compare it with the raw leg length. For
            // example, with a 10 ft threshold, a final leg of 2 units (6.6 ft) is short enough, so
            // the last indicator is held back to say which side the destination is on.
            if (lastSegmentDistance <= options.getMinDistanceForImportantTurns() / 3.28084
                    && !directions.isEmpty()) {
                usedLastDirection = true;
            }

            icon = MapDirectionsIcon.END;
            int directionEndIndex = this.directions.size();

            if (usedLastDirection) {
                directionEndIndex--;
            }

            // The turn text draws on the previous segment only to add an exit sentence after a
            // floor change.
            followingDirections.append(this.buildTurnInstructions(directionEndIndex, previousSegment));

            // Walking text is added only when at least one indicator remains after the hold-back.
            // A single held-back indicator therefore gives only the destination-side sentence.
            if (this.directions.size() > (usedLastDirection ? 1 : 0)) {
                followingDirections.append(String.format(" and %s %dft", this.getOptions().getWalkingDescription(), segmentLength));

                PathMetadata lastMetadata = findLastDirectionalMetadata(customMapInfo);

                if (lastMetadata != null && !lastMetadata.getDirectionalDescription().isEmpty()) {
                    followingDirections.append(String.format(" %s", lastMetadata.getDirectionalDescription()));
                }

                followingDirections.append(".");

                if (lastMetadata != null && lastMetadata.getPointOfFocus() != null) {
                    this.landmarks = new ArrayList<>();
                    landmarks.add(lastMetadata.getPointOfFocus());
                }
            }


            // Reads the last indicator only when one was held back for a short final leg.
            if (usedLastDirection && !directions.get(directions.size() - 1).getDirection().equals("straight")) {
                followingDirections.append(String.format(" %s %s.",
                        this.getOptions().getDestinationLeftOrRightDirection(), directions.get(directions.size() - 1)));
            } else {
                // Also reached when the held-back indicator is straight, so that case reads as
                // straight ahead.
                BaseLogger.logDebug(String.format("Destination is straight ahead since the last leg is %.2fft",
                        lastSegmentDistance));
                followingDirections.append(String.format(" %s",
                        this.getOptions().getDestinationStraightAheadDirection()));
            }

        } else {

            // Only a first indicator of left or right changes the icon; anything else keeps
            // STRAIGHT.
            if (!directions.isEmpty()) {
                if (directions.get(0).getDirection().equalsIgnoreCase("right")) {
                    icon = MapDirectionsIcon.RIGHT;

                } else if (directions.get(0).getDirection().equalsIgnoreCase("left")) {
                    icon = MapDirectionsIcon.LEFT;
                }

            }

            followingDirections.append(this.generateTurningInstructionsWithLastSegment(previousSegment));
            followingDirections.append(String.format(" and %s %dft",
                    this.getOptions().getWalkingDescription(), segmentLength));

            PathMetadata lastMetadata = findLastDirectionalMetadata(customMapInfo);
            // Metadata labeled by a PastNeighborLabeler is not spoken inline. Its point of focus
            // goes into the landmark list instead and is later moved to the end of that list.
            boolean metadataHasLabeler = lastMetadata != null && lastMetadata.getLabeledBy() != null
                    && lastMetadata.getLabeledBy() instanceof PastNeighborLabeler;

            if (lastMetadata != null && !metadataHasLabeler) {
                followingDirections.append(String.format(" %s", lastMetadata.getDirectionalDescription()));
            }

            followingDirections.append(".");

            // A fresh list for each call, so landmarks from earlier calls never carry over.
            landmarks = new ArrayList<>();

            List<String> landmarkDescriptions = new ArrayList<>();
            boolean usedFirstPointOfFocus = false;

            // The first point of focus always has its description recorded, which blocks a later
            // landmark with the same name. The waypoint itself joins the list only in the labeler
            // case.
            if (lastMetadata != null && lastMetadata.getPointOfFocus() != null &&
                !lastMetadata.getPointOfFocus().getPublicDescription().isEmpty()) {
                if (metadataHasLabeler) {
                    landmarks.add(lastMetadata.getPointOfFocus());
                    usedFirstPointOfFocus = true;
                }
                landmarkDescriptions.add(lastMetadata.getPointOfFocus().getPublicDescription());
            }

            // If the leg of the path is too long, we can introduce other landmarks
            if (this.segmentLength * 3.28084 > options.getMaxDistanceForLeg()) {

                // Feet walked since the last landmark added, counted from the start of the
                // segment. For example, with a 100 ft limit and legs of 60, 60 and 30 ft, the
                // second leg pushes the total to 120 and adds its point of focus if it qualifies.
                // The count then resets to 60 and reaches only 90 after the third leg.
                double feetSinceLandmark = 0;
                // Candidate points passed over before the limit was reached. The list is cleared
                // whenever a landmark is added, so only candidates since the last landmark remain.
                List<Waypoint> rejectedWaypoints = new ArrayList<>();
                // Go through all the path segments, looking for landmarks
                for (int i = 1; i < waypoints.size(); i++) {
                    Waypoint prevWaypoint = waypoints.get(i - 1);
                    Waypoint waypoint = waypoints.get(i);

                    PathMetadata pathMetadata = customMapInfo.metadataForSegment(prevWaypoint.getId(), waypoint.getId());
                    double legFeet = MapUtil.distanceBetweenPoints(prevWaypoint.getLocation(), waypoint.getLocation());
                    legFeet *= 3.28084;

                    feetSinceLandmark += legFeet;

                    // Add a landmark
                    if (feetSinceLandmark > options.getMaxDistanceForLeg()
                            && pathMetadata != null
                            && pathMetadata.getPointOfFocus() != null
                            && (lastMetadata == null
                            || !pathMetadata.getPointOfFocus().equals(lastMetadata.getPointOfFocus()))
                            && !landmarks.contains(pathMetadata.getPointOfFocus())
                            && !landmarkDescriptions.contains(pathMetadata.getPointOfFocus().getPublicDescription())) {

                        landmarks.add(pathMetadata.getPointOfFocus());
                        rejectedWaypoints.clear();
                        landmarkDescriptions.add(pathMetadata.getPointOfFocus().getPublicDescription());

                        // Reset the feet since the landmark, increment to reflect the current segment
                        feetSinceLandmark = legFeet;
                    } else if (lastMetadata != null
                            && pathMetadata != null
                            && pathMetadata.getPointOfFocus() != null
                            && !pathMetadata.getPointOfFocus().equals(lastMetadata.getPointOfFocus())
                            && !rejectedWaypoints.contains(pathMetadata.getPointOfFocus())
                            && !landmarkDescriptions.contains(pathMetadata.getPointOfFocus().getPublicDescription())) {
                        // Keep track of any POIs that may be landmarks later.
                        rejectedWaypoints.add(pathMetadata.getPointOfFocus());
                    }

                }

                // Leg still too long: take the latest rejected waypoint that is not listed yet
                if (feetSinceLandmark > options.getMaxDistanceForLeg() && !rejectedWaypoints.isEmpty()) {
                    // Searches newest first and adds at most one fallback landmark, skipping any
                    // that is already listed by object or by description.
                    for (int i = rejectedWaypoints.size() - 1; i >= 0; i--) {
                        Waypoint poi = rejectedWaypoints.get(i);

                        if (!landmarks.contains(poi) && !landmarkDescriptions.contains(poi.getPublicDescription())) {
                            landmarks.add(poi);
                            break;
                        }
                    }
                }

            }

            // If the first point of focus was added in the landmark directions, put it at the end
            if (usedFirstPointOfFocus) {
                // The labeler's point sits at index 0 because it is added before the loop adds any
                // landmark.
                Waypoint pointOfFocus = landmarks.get(0);
                landmarks.remove(pointOfFocus);
                landmarks.add(pointOfFocus);
            }

            // Add words to the beginning and end of the list of landmarks, separated by commas.
            for (int i = 0; i < landmarks.size(); i++) {
                // Joins the names as a sentence list. One landmark gives "prefix A", two give
                // "prefix A and B", and three give "prefix A, B, and C".
                if (i == 0) {
                    followingDirections.append(String.format(" %s ", this.getOptions().getLandmarkListDirectionPrefix()));


                    if (landmarks.get(i).getPublicDescription().isEmpty()) {
                        BaseLogger.logDebug(String.format("Invalid landmark: %s", landmarks.get(i)));
                    }
                } else if (i < landmarks.size() - 1) {
                    followingDirections.append(", ");
                } else {
                    // Use serial comma
                    if (landmarks.size() > 2) {
                        followingDirections.append(",");
                    }
                    followingDirections.append(" and ");
                }

                followingDirections.append(landmarks.get(i).getPublicDescription());
            }

            // Finish with a period.
            if (!landmarks.isEmpty()) {
                followingDirections.append(".");
            }

            // Add the point of focus for this segment at the end.
            if (lastMetadata != null && lastMetadata.getPointOfFocus() != null && !landmarks.contains(lastMetadata.getPointOfFocus())) {
                // Added after the text is built, so getLandmarks returns the non-labeler point of
                // focus even though this step's sentence does not name it.
                landmarks.add(lastMetadata.getPointOfFocus());
            }
        }

        // Trimming removes leading and trailing spaces, for example when the turn text is empty
        // and the next part starts with a space.
        return new MapDirectionStep(followingDirections.toString().trim(), this, icon);

    }


    public String generateTurningInstructionsWithLastSegment(WaypathSegment lastSegment) {
        // Uses every indicator, unlike the arrival step, which may hold the last one back.
        return this.buildTurnInstructions(directions.size(), lastSegment);
    }

    public List<DirectionIndicator> getDirections() {
        return directions;
    }

    public int getFloor() {
        if (waypoints == null || waypoints.isEmpty()) {
            return -1;
        } else {
            return waypoints.get(0).getFloorNumber();
        }
    }

    public String getFloorId() {
        if (waypoints == null || waypoints.isEmpty()) {
            return "";
        } else {
            return waypoints.get(0).getFloor();
        }
    }

    public List<Waypoint> getLandmarks() {
        return landmarks;
    }

    public Waypoint getLastWaypoint() {
        if (waypoints == null || waypoints.isEmpty()) {
            return null;
        } else {
            return this.waypoints.get(this.waypoints.size() - 1);
        }
    }

    public TurnByTurnDirectionOptions getOptions() {
        return options;
    }

    public WaypathSegment getParentSegment() {
        return parentSegment;
    }

    /**
     * Get the segment length in feet, rounded up to a multiple of options.getDirectionDistanceIncrement().
     * @return the rounded segment length.
     */
    public int getRoundedSegmentLength() {
        // For example, with an increment of 5 ft, a length of 10 units becomes 32.8 ft, ceil(6.56)
        // is 7, and the result is 35 ft. A zero length gives 0.
        return (int)(options.getDirectionDistanceIncrement()
                * Math.ceil((segmentLength * 3.28084) / options.getDirectionDistanceIncrement()));
    }

    public Waypoint getSecondToLastWaypoint() {
        if (waypoints == null || waypoints.size() <= 1) {
            return null;
        } else {
            return this.waypoints.get(this.waypoints.size() - 2);
        }
    }

    public double getSegmentLength() {
        return segmentLength;
    }


    public int getWaypointCount() {
        // Returns -1 only when the list is null.
        return waypoints != null ? waypoints.size() : -1;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public boolean isFirst() {
        return firstSegment;
    }

    public boolean isLast() {
        return lastSegment;
    }

    public void setFirst(boolean first) {
        this.firstSegment = first;
    }

    public void setLandmarks(Collection<Waypoint>landmarks) {
        // Copies the given collection into a new list, so changes to the argument do not affect
        // this segment.
        this.landmarks = new ArrayList<Waypoint>(landmarks);
    }

    public void setLast(boolean last) {
        this.lastSegment = last;
    }

    public void setOptions(TurnByTurnDirectionOptions options) {
        this.options = options;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        // Written in raw units, not the rounded feet shown in steps.
        object.put("segmentLength", getSegmentLength());
        JSONArray pathWaypoints = new JSONArray();
        for (Waypoint waypoint : getWaypoints()) {
            pathWaypoints.put(waypoint.toJSONObject());
        }
        object.put("waypoints", pathWaypoints);

        JSONArray pathLandmarks = new JSONArray();
        // Holds whatever the last step build left here, so landmarks appear only if
        // createStepUsingLastSegment ran first.
        for (Waypoint waypoint : getLandmarks()) {
            pathLandmarks.put(waypoint.toJSONObject());
        }
        object.put("landmarks", pathLandmarks);
        return object;
    }


    public String toJSONString() throws JSONException {
        return this.toJSONObject().toString();
    }

    @Override
    public String toString() {
        // Prints the raw length with an "m" label, unlike the feet used in step text.
        return String.format("Dir: %s Length: %.2fm, Waypoints: %s", directions.toString(), segmentLength,
                waypoints.toString());
    }

}
