/*
 * Outdoor floor that only makes BaseMapBuildingFloor's constructors public.
 */
package com.fenterio.vmms.vmd.model;

public class MapOutdoorBuildingFloor extends BaseMapBuildingFloor {

    public MapOutdoorBuildingFloor(String id) {
        super(id);
    }

    public MapOutdoorBuildingFloor(String id, String name) {
        super(id, name);
    }
}
