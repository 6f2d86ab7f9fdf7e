/*
 * Holds the tunable thresholds and English phrase fragments that direction building reads: the
 * angles separating straight, slight and full turns, distances for merging segments and choosing
 * landmarks, and the words put into step text. The no-argument constructor gives every field a
 * default, and each can then be replaced through its setter. DirectionIndicator keeps a reference
 * and reads it again in toString, so a change made after an indicator is built still alters its
 * text.
 */
package com.fenterio.vmms.wayfinding.model;

public class TurnByTurnDirectionOptions {
    /**
     * Path angles above the straight path angle and less than or equal to this threshold
     * are considered "slight" turns
     */
    private double slightTurnMaxAngle;

    /**
     * Path length to round to when looking for directions
     */
    private double directionDistanceIncrement;

    /**
     * The straight-ahead default is a full sentence, while the left-or-right one stops at "the",
     * so the side word has to follow it.
     */
    private String destinationStraightAheadDirection;
    private String destinationLeftOrRightDirection;

    /**
     * enterBuildingDescription is built from enterPrefix once, in the constructor, and the exit
     * pair below works the same way; the two values are independent afterwards.
     */
    private String enterPrefix;
    private String enterBuildingDescription;
    private double maxDistanceForLeg;
    /**
     * Read as feet by WayfindingAlgorithm, which compares it with segment lengths times 3.28084
     * and also divides it by 3.28084 to compare against lengths in metres; the default 10 becomes
     * about 3.05 m.
     */
    private double minDistanceForImportantTurns;

    /**
     * Defaults are 75, 25, 45 and 135; this class only stores and returns them, with no check that
     * the start angle stays below the stop angle.
     */
    private double nearbyWaypointThreshold;
    private double nearbyWaypointFieldOfView;
    private double pastNeighborStartAngle;
    private double pastNeighborStopAngle;

    private String exitPrefix;
    private String exitBuildingDescription;
    /**
     * Complete sentences rather than prefixes, and not derived from any other field.
     */
    private String takeElevatorDescription;
    private String takeStairsDescription;
    /**
     * Like the other fragments, "Starting at" and "walk about" carry no leading or trailing
     * spaces, so whatever joins them must add spacing.
     */
    private String startingDirectionsPrefix;

    private String walkingDescription;
    private String roomEntrancePrefix;
    private String landmarkListDirectionPrefix;

    private String towardsLandmarkPrefix;
    private double towardsLandmarkAngle;

    /** Path angles less than or equal to this value are considered "straight" paths */
    private double straightPathMaxAngle;

    private String keepStraightDirectionPrefix;
    private String repeatDirectionSuffix;
    private String multiDirectionPrefix;
    /**
     * DirectionIndicator.toString appends it after a space for angles in the slight band, giving
     * for example "left slightly" for a bend of 35 with defaults.
     */
    private String slightTurnSuffix;
    private String turnDirectionPrefix;

    /**
     * Default 50; only stored and returned here.
     */
    private double towardsOrPastWaypointThreshold;

    private String throughRoomPrefix;
    private String pastLandmarkPrefix;
    /**
     * Written by setShowDebugInLabels and read by showDebugInLabels, whose names differ from the
     * field; false by default.
     */
    private boolean debugInLabels;

    /**
     * Every field is assigned here, so a default instance returns no null until a setter supplies
     * one; DirectionIndicator's one-argument constructor depends on these defaults.
     */
    public TurnByTurnDirectionOptions() {
        slightTurnMaxAngle = 60.0;
        directionDistanceIncrement = 5.0;
        straightPathMaxAngle = 10.0;
        minDistanceForImportantTurns = 10.0;
        maxDistanceForLeg = 100.0;
        towardsOrPastWaypointThreshold = 50.0;
        towardsLandmarkAngle = 93.0;
        nearbyWaypointThreshold = 75.0;
        nearbyWaypointFieldOfView = 25.0;
        pastNeighborStartAngle = 45.0;
        pastNeighborStopAngle = 135.0;
        roomEntrancePrefix = "the entrance to the";
        towardsLandmarkPrefix = "towards";
        throughRoomPrefix = "through";
        pastLandmarkPrefix = "past";
        keepStraightDirectionPrefix = "Keep";
        repeatDirectionSuffix = "again";
        multiDirectionPrefix = "then";
        slightTurnSuffix = "slightly";
        turnDirectionPrefix = "Turn";
        takeElevatorDescription = "Take the elevator";
        takeStairsDescription = "Take the stairs";
        landmarkListDirectionPrefix = "You will pass";
        destinationStraightAheadDirection = "Your destination is straight ahead.";
        destinationLeftOrRightDirection = "Your destination is on the";
        enterPrefix = "Enter";
        // Concatenated once, giving "Enter the building"; exit gives "Exit the building" the same
        // way.
        enterBuildingDescription = enterPrefix + " the building";
        exitPrefix = "Exit";
        exitBuildingDescription = exitPrefix + " the building";
        startingDirectionsPrefix = "Starting at";
        walkingDescription = "walk about";

        debugInLabels = false;
    }

    public String getDestinationLeftOrRightDirection() {
        return destinationLeftOrRightDirection;
    }

    public String getDestinationStraightAheadDirection() {
        return destinationStraightAheadDirection;
    }

    public double getDirectionDistanceIncrement() {
        return directionDistanceIncrement;
    }

    public String getEnterBuildingDescription() {
        return enterBuildingDescription;
    }

    public String getEnterPrefix() {
        return enterPrefix;
    }

    public String getExitBuildingDescription() {
        return exitBuildingDescription;
    }

    public String getExitPrefix() {
        return exitPrefix;
    }

    public String getKeepStraightDirectionPrefix() {
        return keepStraightDirectionPrefix;
    }

    public String getLandmarkListDirectionPrefix() {
        return landmarkListDirectionPrefix;
    }

    public double getMaxDistanceForLeg() {
        return maxDistanceForLeg;
    }

    public double getMinDistanceForImportantTurns() {
        return minDistanceForImportantTurns;
    }

    public String getMultiDirectionPrefix() {
        return multiDirectionPrefix;
    }

    public double getNearbyWaypointFieldOfView() {
        return nearbyWaypointFieldOfView;
    }

    public double getNearbyWaypointThreshold() {
        return nearbyWaypointThreshold;
    }

    public String getPastLandmarkPrefix() {
        return pastLandmarkPrefix;
    }

    public double getPastNeighborStartAngle() {
        return pastNeighborStartAngle;
    }

    public double getPastNeighborStopAngle() {
        return pastNeighborStopAngle;
    }

    public String getRepeatDirectionSuffix() {
        return repeatDirectionSuffix;
    }

    public String getRoomEntrancePrefix() {
        return roomEntrancePrefix;
    }

    public double getSlightTurnMaxAngle() {
        return slightTurnMaxAngle;
    }

    public String getSlightTurnSuffix() {
        return slightTurnSuffix;
    }

    public String getStartingDirectionsPrefix() {
        return startingDirectionsPrefix;
    }

    public double getStraightPathMaxAngle() {
        return straightPathMaxAngle;
    }

    public String getTakeElevatorDescription() {
        return takeElevatorDescription;
    }

    public String getTakeStairsDescription() {
        return takeStairsDescription;
    }

    public String getThroughRoomPrefix() {
        return throughRoomPrefix;
    }

    public double getTowardsLandmarkAngle() {
        return towardsLandmarkAngle;
    }

    public String getTowardsLandmarkPrefix() {
        return towardsLandmarkPrefix;
    }

    public double getTowardsOrPastWaypointThreshold() {
        return towardsOrPastWaypointThreshold;
    }

    public String getTurnDirectionPrefix() {
        return turnDirectionPrefix;
    }

    public String getWalkingDescription() {
        return walkingDescription;
    }

    public void setDestinationLeftOrRightDirection(String destinationLeftOrRightDirection) {
        this.destinationLeftOrRightDirection = destinationLeftOrRightDirection;
    }

    public void setDestinationStraightAheadDirection(String destinationStraightAheadDirection) {
        this.destinationStraightAheadDirection = destinationStraightAheadDirection;
    }

    public void setDirectionDistanceIncrement(double directionDistanceIncrement) {
        this.directionDistanceIncrement = directionDistanceIncrement;
    }

    /**
     * Replaces the full sentence; it is not rebuilt from enterPrefix, and enterPrefix is not
     * changed.
     */
    public void setEnterBuildingDescription(String enterBuildingDescription) {
        this.enterBuildingDescription = enterBuildingDescription;
    }

    /**
     * After setEnterPrefix("Go into") the building text still reads "Enter the building" unless
     * setEnterBuildingDescription is called as well; setExitPrefix behaves the same.
     */
    public void setEnterPrefix(String enterPrefix) {
        this.enterPrefix = enterPrefix;
    }

    public void setExitBuildingDescription(String exitBuildingDescription) {
        this.exitBuildingDescription = exitBuildingDescription;
    }

    public void setExitPrefix(String exitPrefix) {
        this.exitPrefix = exitPrefix;
    }

    public void setKeepStraightDirectionPrefix(String keepStraightDirectionPrefix) {
        this.keepStraightDirectionPrefix = keepStraightDirectionPrefix;
    }

    public void setLandmarkListDirectionPrefix(String landmarkListDirectionPrefix) {
        this.landmarkListDirectionPrefix = landmarkListDirectionPrefix;
    }

    public void setMaxDistanceForLeg(double maxDistanceForLeg) {
        this.maxDistanceForLeg = maxDistanceForLeg;
    }

    public void setMinDistanceForImportantTurns(double minDistanceForImportantTurns) {
        this.minDistanceForImportantTurns = minDistanceForImportantTurns;
    }

    public void setMultiDirectionPrefix(String multiDirectionPrefix) {
        this.multiDirectionPrefix = multiDirectionPrefix;
    }

    public void setNearbyWaypointFieldOfView(double nearbyWaypointFieldOfView) {
        this.nearbyWaypointFieldOfView = nearbyWaypointFieldOfView;
    }

    public void setNearbyWaypointThreshold(double nearbyWaypointThreshold) {
        this.nearbyWaypointThreshold = nearbyWaypointThreshold;
    }

    public void setPastLandmarkPrefix(String pastLandmarkPrefix) {
        this.pastLandmarkPrefix = pastLandmarkPrefix;
    }

    public void setPastNeighborStartAngle(double pastNeighborStartAngle) {
        this.pastNeighborStartAngle = pastNeighborStartAngle;
    }

    public void setPastNeighborStopAngle(double pastNeighborStopAngle) {
        this.pastNeighborStopAngle = pastNeighborStopAngle;
    }

    public void setRepeatDirectionSuffix(String repeatDirectionSuffix) {
        this.repeatDirectionSuffix = repeatDirectionSuffix;
    }

    public void setRoomEntrancePrefix(String roomEntrancePrefix) {
        this.roomEntrancePrefix = roomEntrancePrefix;
    }

    public void setShowDebugInLabels(boolean debugInLabels) {
        this.debugInLabels = debugInLabels;
    }

    /**
     * A value at or below straightPathMaxAngle leaves no angle that gets the slight suffix.
     */
    public void setSlightTurnMaxAngle(double slightTurnMaxAngle) {
        this.slightTurnMaxAngle = slightTurnMaxAngle;
    }

    public void setSlightTurnSuffix(String slightTurnSuffix) {
        this.slightTurnSuffix = slightTurnSuffix;
    }

    public void setStartingDirectionsPrefix(String startingDirectionsPrefix) {
        this.startingDirectionsPrefix = startingDirectionsPrefix;
    }

    /**
     * No check against slightTurnMaxAngle: with the default slight limit of 60, setting this to 60
     * or more means DirectionIndicator never prints the slight suffix.
     */
    public void setStraightPathMaxAngle(double straightPathMaxAngle) {
        this.straightPathMaxAngle = straightPathMaxAngle;
    }

    public void setTakeElevatorDescription(String takeElevatorDescription) {
        this.takeElevatorDescription = takeElevatorDescription;
    }

    public void setTakeStairsDescription(String takeStairsDescription) {
        this.takeStairsDescription = takeStairsDescription;
    }

    public void setThroughRoomPrefix(String throughRoomPrefix) {
        this.throughRoomPrefix = throughRoomPrefix;
    }

    public void setTowardsLandmarkAngle(double towardsLandmarkAngle) {
        this.towardsLandmarkAngle = towardsLandmarkAngle;
    }

    public void setTowardsLandmarkPrefix(String towardsLandmarkPrefix) {
        this.towardsLandmarkPrefix = towardsLandmarkPrefix;
    }

    public void setTowardsOrPastWaypointThreshold(double towardsOrPastWaypointThreshold) {
        this.towardsOrPastWaypointThreshold = towardsOrPastWaypointThreshold;
    }

    public void setTurnDirectionPrefix(String turnDirectionPrefix) {
        this.turnDirectionPrefix = turnDirectionPrefix;
    }

    public void setWalkingDescription(String walkingDescription) {
        this.walkingDescription = walkingDescription;
    }

    /**
     * Returns the flag set through setShowDebugInLabels; no code in this class reads it.
     */
    public boolean showDebugInLabels() {
        return debugInLabels;
    }
}
