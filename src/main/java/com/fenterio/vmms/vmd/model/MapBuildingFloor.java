/*
 * Indoor floor that adds nothing to BaseMapBuildingFloor beyond public constructors.
 */
package com.fenterio.vmms.vmd.model;

public class MapBuildingFloor extends BaseMapBuildingFloor {

    public MapBuildingFloor(String id) {
        super(id);
    }

    public MapBuildingFloor(String id, String name) {
        super(id, name);
    }
}
