package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A map unit is one shape on a floor: its outline coordinates plus an optional hotspot, icon and
 * label. An empty id marks the unit as uninitialized (see isEmpty).
 */
public class MapUnit {

    /**
     * The center location of this map unit.
     */
    private LatLng centerLocation;

    /**
     * The coordinates for this map unit.
     */
    private List<LatLng> coordinates;

    /**
     * The floor this map unit is on.
     */
    private BaseMapBuildingFloor floor;

    /**
     * The icon of this map unit.
     */
    private String icon;

    /**
     * The icon location for this map unit.
     */
    private LatLng iconLocation;

    /**
     * The location of the hot spot for this map unit.
     * This may be located anywhere in this map unit's shape.
     */
    private LatLng hotSpotLocation;

    /**
     * The ID of this map unit.
     */
    private String id;

    /**
     * The label location of this map unit.
     */
    private LatLng labelLocation;

    /**
     * The name of this map unit.
     */
    private String name;

    /**
     * All the waypoints that are contained within this map unit.
     */
    private List<Waypoint> wayfindingNodes;

    /**
     * Initializes a blank map unit with an empty identifier.
     */
    public MapUnit() {
        // The empty id is what makes isEmpty() report true for units built this way.
        this("");
    }

    /**
     * Initializes a blank map unit with the specified identifier.
     *
     * @param id A unique key that represents this map unit.
     */
    public MapUnit(String id) {
        this.id = id;
        // Both lists start empty and non-null, so the add methods and getters work before any
        // setter is called.
        wayfindingNodes = new ArrayList<>();
        coordinates = new ArrayList<>();
    }

    /**
     * Initializes a blank map unit with the specified identifier and name.
     *
     * @param id   A unique key that represents this map unit.
     * @param name A person readable name of the map unit.
     */
    public MapUnit(String id, String name) {
        this(id);
        this.name = name;
    }

    /**
     * Adds the coordinate to the list of coordinates that make up this map unit.
     *
     * @param coordinate The coordinate to add to this map unit.
     */
    public void addCoordinate(LatLng coordinate) {
        coordinates.add(coordinate);
    }

    /**
     * Adds the waypoint to the wayfinding nodes associated to this map unit.
     *
     * @param waypoint The waypoint to add to this map unit.
     */
    public void addWayfindingNode(Waypoint waypoint) {
        wayfindingNodes.add(waypoint);
    }

    /**
     * The center location of this map unit.
     */
    public LatLng getCenterLocation() {
        return centerLocation;
    }

    /**
     * The coordinates for this map unit.
     */
    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    /**
     * The floor this map unit is on.
     */
    public BaseMapBuildingFloor getFloor() {
        return floor;
    }

    /**
     * The location of the hot spot for this map unit.
     * This may be located anywhere in this map unit's shape.
     */
    public LatLng getHotSpotLocation() {
        return hotSpotLocation;
    }

    /**
     * The icon of this map unit.
     */
    public String getIcon() {
        return icon;
    }

    /**
     * The icon location for this map unit.
     */
    public LatLng getIconLocation() {
        return iconLocation;
    }

    /**
     * The ID of this map unit.
     */
    public String getId() {
        return id;
    }

    /**
     * The label location of this map unit.
     */
    public LatLng getLabelLocation() {
        return labelLocation;
    }

    /**
     * The name of this map unit.
     */
    public String getName() {
        return name;
    }

    /**
     * The type of this map unit.
     */
    public MapUnitType getType() {
        return type;
    }

    /**
     * All the waypoints that are contained within this map unit.
     */
    public List<Waypoint> getWayfindingNodes() {
        return wayfindingNodes;
    }

    /**
     * Whether or not this map unit has a hotspot.
     */
    public boolean hasHotspot() {
        return hotSpotLocation != null;
    }

    /**
     * Whether or not this map unit has an icon with a location.
     */
    public boolean hasIcon() {
        // An icon counts only when it has a non-empty name and a location. Either one alone is not
        // enough to draw it.
        return icon != null && !icon.isEmpty() && iconLocation != null;
    }

    /**
     * Determines whether we should draw a label over this map unit
     */
    public boolean hasLabel() {
        // A label needs a non-empty name and a label location, so a named unit with no label
        // location draws no label.
        return name != null && !name.isEmpty() && labelLocation != null;
    }

    /**
     * Returns a boolean indicating if this map unit is an empty object.
     * Essentially, this is an unitialized object
     */
    public boolean isEmpty() {
        // Only the id decides emptiness. A unit with a shape but an empty id is still empty. The
        // id must be non-null here.
        if (id.equals("")) return true;
        return false;
    }

    /**
     * Sets the coordinates of this map unit and updates its center location.
     */
    public void setCoordinates(List<LatLng> coordinates) {
        // The list is stored by reference. Later changes to it through the caller or
        // getCoordinates() do not recompute centerLocation; only another setCoordinates call does.
        this.coordinates = coordinates;

        // The center is computed only in this method. Set the type and hotspot before the
        // coordinates, or the center reflects their old values.
        boolean shouldUseCoordinateAverage = false;
        // Rooms always center on the coordinate average, even when they have a hotspot.
        if (this.getType() == MapUnitType.ROOM) {
            shouldUseCoordinateAverage = true;
        } else if (this.getHotSpotLocation() == null) {
            shouldUseCoordinateAverage = true;
        }

        // With no coordinates there is nothing to average. The center falls back to the hotspot,
        // which is null when none was set.
        shouldUseCoordinateAverage = shouldUseCoordinateAverage && this.coordinates.size() > 0;

        centerLocation = (shouldUseCoordinateAverage) ? MapUtil.averageOfCoordinates(this.getCoordinates()) : this.getHotSpotLocation();
    }

    /**
     * The floor this map unit is on.
     */
    public void setFloor(BaseMapBuildingFloor floor) {
        this.floor = floor;
    }

    /**
     * Sets the location of the hotspot for this map unit.
     */
    public void setHotSpotLocation(LatLng hotSpotLocation) {
        this.hotSpotLocation = hotSpotLocation;
    }

    /**
     * The icon of this map unit.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets the location of the icon for this map unit.
     */
    public void setIconLocation(LatLng iconLocation) {
        this.iconLocation = iconLocation;
    }

    /**
     * The ID for this map unit.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The label location of this map unit.
     */
    public void setLabelLocation(LatLng labelLocation) {
        this.labelLocation = labelLocation;
    }

    /**
     * The name of this map unit.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The type of this map  unit.
     */
    public void setType(MapUnitType type) {
        // Changing the type does not recompute centerLocation; call setCoordinates again
        // afterwards.
        this.type = type;
    }

    /**
     * Sets all the waypoints that are contained within this map unit.
     * Warning: This will replace the current list.
     */
    public void setWayfindingNodes(List<Waypoint> wayfindingNodes) {
        // The given list replaces the current one by reference. Nodes added earlier are dropped.
        this.wayfindingNodes = wayfindingNodes;
    }

    /**
     * The type of this map unit.
     */
    private MapUnitType type;
}
