/*
 * Holds the settings used when building waypoint labels: phrases for entrances, stairwells and
 * elevators, two numeric thresholds and a debug flag. Each setting has its own getter and setter.
 */
package com.fenterio.vmms.wayfinding.model;

public class WaypointLabelOptions {

    /**
     * Debug output in labels is off unless setShowDebugInLabels turns it on.
     */
    private boolean showDebugInLabels = false;
    private double distanceForRoom = 20.0;
    private double doNotDescribeAngleOfImportance = 60.0;
    private String roomEntrancePrefix = "the entrance to the";
    private String stairwellName = "the stairwell";
    private String elevatorName = "the elevator";
    /**
     * Initializers run top to bottom, so this yields "the entrance to the building", and the next
     * two give "the entrance to the stairwell" and "the elevator area". They are composed once per
     * instance, so a later setRoomEntrancePrefix, setStairwellName or setElevatorName does not
     * change them.
     */
    private String buildingEntranceName = roomEntrancePrefix + " building";
    private String stairwellAreaName = "the entrance to " + stairwellName;
    private String elevatorAreaName = elevatorName + " area";

    public String getBuildingEntranceName() {
        return buildingEntranceName;
    }

    public double getDistanceForRoom() {
        return distanceForRoom;
    }

    public double getDoNotDescribeAngleOfImportance() {
        return doNotDescribeAngleOfImportance;
    }

    public String getElevatorAreaName() {
        return elevatorAreaName;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public String getRoomEntrancePrefix() {
        return roomEntrancePrefix;
    }

    public String getStairwellAreaName() {
        return stairwellAreaName;
    }

    public String getStairwellName() {
        return stairwellName;
    }

    public void setBuildingEntranceName(String buildingEntranceName) {
        this.buildingEntranceName = buildingEntranceName;
    }

    public void setDistanceForRoom(double distanceForRoom) {
        this.distanceForRoom = distanceForRoom;
    }

    public void setDoNotDescribeAngleOfImportance(double doNotDescribeAngleOfImportance) {
        this.doNotDescribeAngleOfImportance = doNotDescribeAngleOfImportance;
    }

    public void setElevatorAreaName(String elevatorAreaName) {
        this.elevatorAreaName = elevatorAreaName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public void setRoomEntrancePrefix(String roomEntrancePrefix) {
        this.roomEntrancePrefix = roomEntrancePrefix;
    }

    public void setShowDebugInLabels(boolean showDebugInLabels) {
        this.showDebugInLabels = showDebugInLabels;
    }

    public void setStairwellAreaName(String stairwellAreaName) {
        this.stairwellAreaName = stairwellAreaName;
    }

    public void setStairwellName(String stairwellName) {
        this.stairwellName = stairwellName;
    }

    /**
     * The getter for the debug flag has no get or is prefix, so callers read it as
     * showDebugInLabels().
     */
    public boolean showDebugInLabels() {
        return showDebugInLabels;
    }
}
