/*
 * Building whose getFloorWithId narrows the result to MapBuildingFloor by cast, and returns null
 * for an unknown id.
 */
package com.fenterio.vmms.vmd.model;

public class MapBuilding extends BaseMapBuilding {

    public MapBuilding(String id) {
        super(id);
    }

    public MapBuilding(String id, String name) {
        super(id, name);
    }

    @Override
    public MapBuildingFloor getFloorWithId(String floorId) {
        return (MapBuildingFloor) super.getFloorWithId(floorId);
    }
}
