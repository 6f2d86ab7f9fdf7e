/*
 * Models one wayfinding waypoint whose identity is its id string. setId derives the type, indoor
 * or outdoor position, building, floor, floor number and sequence from that id, and equals and
 * hashCode compare the id alone. Type predicates such as isDestinationType and isTraversable read
 * the derived type. Namesake weak references link waypoints into a chain that getFirstNamesake
 * walks back to its start. toJSONObject and toString serialize the waypoint and rely on
 * getPublicDescription to turn a null description into an empty string.
 */
package com.fenterio.vmms.wayfinding.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.wayfinding.enums.WaypointPosition;
import com.fenterio.vmms.wayfinding.enums.WaypointType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A VMMS waypoint
 */
public class Waypoint {

    private String id;
    private WaypointType type;
    private String building;
    private String floor;
    /**
     * floorNumber and sequence are filled in by setId only when the id splits into at least five
     * parts, so both are null on a new waypoint with a shorter id.
     */
    private Integer floorNumber;
    private Integer sequence;
    private WeakReference<Waypoint> namesake; //link to the previous waypoint in the namesake chain
    /**
     * The constructor's call to setId replaces this default with the position the id implies.
     */
    private WaypointPosition waypointPosition = WaypointPosition.UNKNOWN;
    private LatLng location;
    private String description;
    private String publicDescription;
    private BaseMapBuildingFloor mapFloor;
    private boolean doNotDescribe;
    private boolean triaged;
    private boolean canBeAutolabeled;

    /**
     * A null waypointId throws NullPointerException inside setId. A null location is accepted
     * here, but toJSONObject and toString dereference it.
     */
    public Waypoint(String waypointId, LatLng location) {

        this.setId(waypointId);
        this.location = location;
        this.canBeAutolabeled = true;
    }

    public boolean canBeAutolabeled() {
        return canBeAutolabeled;
    }

    @Override
    public boolean equals(Object otherObject) {

        // Equality ignores everything but the id, so waypoints with the same id and different
        // locations are equal, matching hashCode.
        if (otherObject instanceof Waypoint) {
            return ((Waypoint) otherObject).getId().equals(this.getId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }

    public String getBuilding() {
        return building;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Follows the namesake links back until it reaches a waypoint whose namesake is null or has
     * been collected, and returns that one. This waypoint is returned when it has no namesake.
     */
    public Waypoint getFirstNamesake() {

        Waypoint waypoint = this;

        Waypoint previous;
        // The weak reference is read once into previous, so the waypoint checked for null is the
        // one stepped to even if it is collected meanwhile.
        while (waypoint.namesake != null && (previous = waypoint.namesake.get()) != null) {
            waypoint = previous;
        }

        BaseLogger.logDebug(String.format("Namesake for %s is %s", this.getId(), waypoint.getId()));

        return waypoint;
    }

    public String getFloor() {
        return floor;
    }

    public Integer getFloorNumber() {
        return floorNumber;
    }

    public String getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }

    public BaseMapBuildingFloor getMapFloor() {
        return mapFloor;
    }

    public String getName() {
        return this.id;
    }

    public WeakReference<Waypoint> getNamesake() {
        return namesake;
    }

    public String getPublicDescription() {

        // The replacement is stored, so toString can read the field directly after calling this
        // getter.
        if (this.publicDescription == null) {
            this.publicDescription = "";
        }

        return this.publicDescription;
    }

    public Integer getSequence() {
        return sequence;
    }

    public WaypointType getType() {
        return type;
    }

    public WaypointPosition getWaypointPosition() {
        return waypointPosition;
    }

    public boolean isDestinationType() {

        // NAVIGABLE_ROOM is a destination that stays traversable, while ROOM, FIXTURE and AMENITY
        // are destinations that isTraversable rejects.
        return this.getType() == WaypointType.NAVIGABLE_ROOM ||
                this.getType() == WaypointType.FIXTURE ||
                this.getType() == WaypointType.ROOM ||
                this.getType() == WaypointType.AMENITY;
    }

    public boolean isDoNotDescribe() {
        return doNotDescribe;
    }

    public boolean isElevator() {

        return this.getType() == WaypointType.ELEVATOR;
    }

    public boolean isExit() {

        return this.getType() == WaypointType.EXIT;
    }

    public boolean isStair() {

        return this.getType() == WaypointType.STAIRS;
    }

    public boolean isTraversable() {
        // Any other type, including a null type set through setType, counts as traversable.
        return this.getType() != WaypointType.ROOM && this.getType() != WaypointType.AMENITY && this.getType() != WaypointType.FIXTURE;
    }

    public boolean isTriaged() {
        return triaged;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCanBeAutolabeled(boolean canBeAutolabeled) {
        this.canBeAutolabeled = canBeAutolabeled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoNotDescribe(boolean doNotDescribe) {
        this.doNotDescribe = doNotDescribe;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(String id) {

        this.id = id;

        // The first matching substring wins, so room_navigable must be tested before room, which
        // every navigable id also contains. An id matching none becomes WAYPOINT, and all these
        // checks are case-sensitive.
        this.type = id.contains("room_navigable") ? WaypointType.NAVIGABLE_ROOM :
                id.contains("room") ? WaypointType.ROOM :
                        id.contains("exit") ? WaypointType.EXIT :
                                id.contains("stair") ? WaypointType.STAIRS :
                                        id.contains("elevator") ? WaypointType.ELEVATOR :
                                                id.contains("amenity") ? WaypointType.AMENITY :
                                                        id.contains("fixture") ? WaypointType.FIXTURE :
                                                                id.contains("walkway") ? WaypointType.WALKWAY :
                                                                        WaypointType.WAYPOINT;

        // Outdoor wins over exit. vo is matched case-sensitively and outdoor case-insensitively,
        // then any remaining exit id is UNKNOWN and everything else INDOOR.
        this.waypointPosition = id.contains("vo") || id.toLowerCase().contains("outdoor") ?
                WaypointPosition.OUTDOOR :
                id.toLowerCase().contains("exit") ?
                        WaypointPosition.UNKNOWN :
                        WaypointPosition.INDOOR;

        // For wp_room_main_f3_12 the parts are wp, room, main, f3 and 12, giving building main,
        // floor f3, floor number 3 and sequence 12, with type ROOM and position INDOOR.
        String[] waypointIdParts = id.split("_");
        int partCount = waypointIdParts.length;

        // Shorter ids leave building, floor and both numbers unchanged. If the floor part has no
        // digits, or the last part is not an integer, parseInt throws NumberFormatException after
        // type and position have already been set.
        if (partCount >= 5) {
            this.building = waypointIdParts[partCount - 3];
            this.floor = waypointIdParts[partCount - 2];
            this.floorNumber = Integer.parseInt(this.floor.replaceAll("\\D", ""));
            this.sequence = Integer.parseInt(waypointIdParts[partCount - 1]);
        }
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setMapFloor(BaseMapBuildingFloor mapFloor) {
        this.mapFloor = mapFloor;
    }

    public void setNamesake(WeakReference<Waypoint> namesake) {
        this.namesake = namesake;
    }

    public void setPublicDescription(String publicDescription) {
        this.publicDescription = publicDescription;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTriaged(boolean triaged) {
        this.triaged = triaged;
    }

    public void setType(WaypointType type) {
        this.type = type;
    }

    public void setWaypointPosition(WaypointPosition waypointPosition) {
        this.waypointPosition = waypointPosition;
    }

    public JSONObject toJSONObject() throws JSONException {

        final JSONObject jsonObject = new JSONObject();

        // getId and getName read the same field, so id and name always match. org.json drops a key
        // whose value is null, so an unset building, floor or sequence is left out.
        jsonObject.put("id", this.getId());
        jsonObject.put("name", this.getName());
        jsonObject.put("building", this.getBuilding());
        jsonObject.put("description", this.getDescription());
        jsonObject.put("publicDescription", this.getPublicDescription());
        jsonObject.put("sequence", this.getSequence());
        jsonObject.put("floor", this.getFloor());
        jsonObject.put("floorNumber", this.getFloorNumber());
        jsonObject.put("waypointPosition", this.getWaypointPosition());

        jsonObject.put("location", this.getLocation().toJSONObject());

        return jsonObject;
    }

    public String toJSONString() throws JSONException {
        return this.toJSONObject().toString();
    }

    @Override
    public String toString() {

        if (!this.getPublicDescription().isEmpty()) {
            // String.format uses the default locale, so the decimal separator can vary. A latitude
            // of 1.5 prints as 1.5000000.
            return String.format("%s ('%s', %.7f, %.7f)", this.id, this.publicDescription, this.location.latitude, this.location.longitude);
        } else {
            return String.format("%s (%.7f, %.7f)", this.id, this.location.latitude, this.location.longitude);
        }
    }
}
