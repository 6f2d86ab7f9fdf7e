/*
 * Holds a building's outline, a center derived from it, and its floors keyed by floor id. It also
 * derives a building number from the suffix of the id. Each floor added here gets a back-reference
 * to this building.
 */
package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.wayfinding.model.LatLng;

import java.util.HashMap;
import java.util.List;

public class BaseMapBuilding {
    private String id;
    private String name;
    private List<LatLng> coordinates;
    private LatLng centerLocation;

    private java.util.Map<String, BaseMapBuildingFloor> floors;

    private int buildingNumber;

    public BaseMapBuilding(String id) {
        this.id = id;
        this.floors = new HashMap<>();
        // Derived once here; setId does not update it.
        this.buildingNumber = parseBuildingNumber(id);
    }

    public BaseMapBuilding(String id, String name) {
        this(id);
        this.name = name;
    }

    /**
     * Takes the text after the last underscore as the number, so "campus_3" gives 3, while
     * "campus", "campus_a" or null give 1.
     */
    private static Integer parseBuildingNumber(String id) {
        if (id != null) {
            String[] parts = id.split("_");
            int numParts = parts.length;
            if (numParts > 1) {
                try {
                    return Integer.parseInt(parts[numParts - 1]);
                } catch (Exception e) {
                    return 1; // default
                }
            }
        }
        return 1; // default
    }

    public void addFloor(BaseMapBuildingFloor floor) {
        // Sets the floor's back-reference; a floor with an id already present replaces the earlier
        // one.
        floor.setMapBuilding(this);
        floors.put(floor.getId(), floor);
    }

    public int getBuildingNumber() {
        return buildingNumber;
    }

    public LatLng getCenterLocation() {
        return centerLocation;
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    public BaseMapBuildingFloor getFloorWithId(String id) {
        if (floors.containsKey(id)) {
            return floors.get(id);
        }
        return null;
    }

    public java.util.Map<String, BaseMapBuildingFloor> getFloors() {
        return floors;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
        // The center is recomputed through MapUtil on each call and stays null until coordinates
        // are first set.
        this.centerLocation = MapUtil.averageOfCoordinates(coordinates);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
