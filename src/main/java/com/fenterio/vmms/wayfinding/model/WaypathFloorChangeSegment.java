/*
 * Models one floor change along a route, by stairs or elevator, as a segment whose two waypoints
 * are the transport's entry and exit points. The constructor checks that both waypoints share a
 * type of STAIRS or ELEVATOR and records both floors. The step it builds names the target floor
 * with an English ordinal and the matching icon. Its floor and floor id report the floor it
 * arrives on rather than the one it leaves.
 */
package com.fenterio.vmms.wayfinding.model;

import com.fenterio.vmms.wayfinding.transition.VerticalTransport;
import com.fenterio.vmms.vmd.model.CustomMapInfo;
import com.fenterio.vmms.wayfinding.enums.MapDirectionsIcon;
import com.fenterio.vmms.wayfinding.enums.WaypointType;

public class WaypathFloorChangeSegment extends WaypathSegment {

    private int startingFloor;

    private int endingFloor;

    private Waypoint endWaypoint;

    private VerticalTransport changeMethod;

    public WaypathFloorChangeSegment(Waypoint startingWaypoint, Waypoint endingWaypoint, TurnByTurnDirectionOptions options) {
        // A null direction leaves the inherited direction list empty. Adding the second waypoint
        // also adds the distance between the two points to the segment length.
        super(startingWaypoint, null, options);

        addWaypoint(endingWaypoint);
        startingFloor = startingWaypoint.getFloorNumber();
        endingFloor = endingWaypoint.getFloorNumber();
        this.endWaypoint = endingWaypoint;

        // Rejects mixed pairs such as STAIRS to ELEVATOR, and any type other than these two. The
        // fields are already set at this point, but the thrown exception means no object is
        // returned.
        if (startingWaypoint.getType() != endingWaypoint.getType() ||
                (startingWaypoint.getType() != WaypointType.STAIRS
                && startingWaypoint.getType() != WaypointType.ELEVATOR)) {
            throw new IllegalArgumentException(
                    "Waypoints in a WaypathFloorChangeSegment must be the same type and be either "
                            + "STAIRS or ELEVATOR");
        }

        changeMethod = (startingWaypoint.getType() == WaypointType.STAIRS)
                ? VerticalTransport.STAIRS : VerticalTransport.ELEVATOR;
    }

    /**
     * Picks the suffix from the last one and two digits, so 11, 12 and 13 get "th" while 21 gives
     * "21st", 102 gives "102nd" and 113 gives "113th".
     */
    private static String toOrdinal(int n) {
        String ordinal;
        int lastDigit = n % 10;
        int lastTwoDigits = n % 100;

        if (lastDigit == 1 && lastTwoDigits != 11) {
            ordinal = "st";
        } else if (lastDigit == 2 && lastTwoDigits != 12) {
            ordinal = "nd";
        } else if (lastDigit == 3 && lastTwoDigits != 13) {
            ordinal = "rd";
        } else {
            ordinal = "th";
        }
        return String.format("%d%s", n, ordinal);
    }

    /**
     * Return a step that describes the change in floors.
     * @param previousSegment the previous segment in the overall path.
     * @param customMapInfo custom map info for the path.
     * @return step which gives turn-by-turn directions.
     */
    @Override
    public MapDirectionStep createStepUsingLastSegment(WaypathSegment previousSegment, CustomMapInfo customMapInfo) {

        // The text depends only on the transport and the ending floor. For example, an elevator to
        // floor 3 gives the options' elevator phrase followed by "to the 3rd floor.".
        String instructions = null;
        MapDirectionsIcon icon = MapDirectionsIcon.ELEVATOR;
        String endOrdinal = toOrdinal(endingFloor);

        switch (changeMethod) {
            case ELEVATOR:
                instructions = String.format("%s to the %s floor.", this.getOptions().getTakeElevatorDescription(),
                        endOrdinal);
                icon = MapDirectionsIcon.ELEVATOR;
                break;
            case STAIRS:
                instructions = String.format("%s to the %s floor.", this.getOptions().getTakeStairsDescription(),
                        endOrdinal);
                icon = MapDirectionsIcon.STAIRS;
                break;
            default:
                break;
        }

        return new MapDirectionStep(instructions,
                this, icon);
    }

    public VerticalTransport getChangeMethod() {
        return changeMethod;
    }

    public int getEndingFloor() {
        return endingFloor;
    }

    /**
     * Overrides the base rule, which uses the first waypoint's floor, so this segment counts as
     * being on the floor it ends on.
     */
    @Override
    public int getFloor() {
        return getEndingFloor();
    }

    /**
     * Reads the end waypoint's map floor id instead of the first waypoint's floor string used by
     * the base class.
     */
    @Override
    public String getFloorId() {
        return endWaypoint.getMapFloor().getId();
    }


    public int getStartingFloor() {
        return startingFloor;
    }

    @Override
    public String toString() {
        // For example, an elevator from floor 1 to floor 3 prints "Elevator from 1st to 3rd";
        // every other case uses the stairs wording.
        if (changeMethod == VerticalTransport.ELEVATOR) {
            return String.format("Elevator from %s to %s",
                    WaypathFloorChangeSegment.toOrdinal(startingFloor), WaypathFloorChangeSegment.toOrdinal(endingFloor));
        }

        return String.format("Stairs from %s to %s",
                WaypathFloorChangeSegment.toOrdinal(startingFloor), WaypathFloorChangeSegment.toOrdinal(endingFloor));
    }
}
