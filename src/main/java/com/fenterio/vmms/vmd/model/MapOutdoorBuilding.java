/*
 * Outdoor building whose getFloorWithId casts the stored floor to MapOutdoorBuildingFloor, so a
 * floor of another type stored here throws ClassCastException.
 */
package com.fenterio.vmms.vmd.model;

public class MapOutdoorBuilding extends BaseMapBuilding {

    public MapOutdoorBuilding(String id) {
        super(id);
    }

    public MapOutdoorBuilding(String id, String name) {
        super(id, name);
    }

    @Override
    public MapOutdoorBuildingFloor getFloorWithId(String floorId) {
        return (MapOutdoorBuildingFloor) super.getFloorWithId(floorId);
    }
}
