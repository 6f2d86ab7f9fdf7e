package com.fenterio.vmms.wayfinding.model;

import com.fenterio.vmms.wayfinding.enums.MapDirectionsIcon;

import org.json.JSONException;
import org.json.JSONObject;

public class MapDirectionStep {
    private String instructions;
    private int roundedLength;
    private String distance;
    private MapDirectionsIcon directionIcon;
    private WaypathSegment segment;

    /**
     * Distance text is fixed here from the segment's rounded length, e.g. 45 gives "45ft". The
     * segment must be non-null, and setSegment later does not update the length or text.
     */
    public MapDirectionStep(String instructions, WaypathSegment segment) {
        this.instructions = instructions;
        this.segment = segment;
        this.roundedLength = segment.getRoundedSegmentLength();
        this.distance = String.format("%dft", roundedLength);
    }

    public MapDirectionStep(String instructions, WaypathSegment segment, MapDirectionsIcon directionIcon) {
        this(instructions, segment);
        this.directionIcon = directionIcon;
    }

    /** Icon associated with this step of the route. */
    public MapDirectionsIcon getDirectionIcon() {
        return directionIcon;
    }

    /** The displayable text distance associated with this step of the route. */
    public String getDistance() {
        return distance;
    }

    /** The rounded distance of this step as a number. */
    public double getDistanceRaw() {
        // Returns the rounded whole-foot length widened to double, not the segment's raw length.
        return roundedLength;
    }

    /** Directions associated with this step of the route. */
    public String getInstructions() {
        return instructions;
    }

    /** Returns an object that provides access to the details of the waypath for this step */
    public WaypathSegment getSegment() {
        return segment;
    }

    /** Icon associated with this step of the route. */
    public void setDirectionIcon(MapDirectionsIcon directionIcon) {
        this.directionIcon = directionIcon;
    }

    /** The displayable text distance associated with this step. */
    public void setDistance(String distance) {
        // Changes only the text. getDistanceRaw still returns the length taken at construction.
        this.distance = distance;
    }

    /** The text directions associated with this step. */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /** The waypoints associated with this step */
    public void setSegment(WaypathSegment segment) {
        this.segment = segment;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject retval = new JSONObject();

        retval.put("instructions", this.getInstructions());
        retval.put("distance", this.getDistance());
        // With org.json, putting a null value removes the key, so steps without an icon have no
        // "directionIcon" field.
        retval.put("directionIcon", this.getDirectionIcon());
        // Throws NullPointerException if the segment was set to null.
        retval.put("segment", this.getSegment().toJSONObject());

        return retval;
    }

    public String toJSONString() throws JSONException {
        return toJSONObject().toString();
    }

    @Override
    public String toString() {
        return String.format("%s %s", instructions, distance);
    }
}
