/*
 * Holds the floor a map annotation belongs to, as a string id and a boxed floor number that stays
 * null until set. It builds on the marker, icon, position and title kept by MapAnnotation.
 */
package com.fenterio.vmms.android.annotations;

public class FloorAnnotation extends MapAnnotation {

    private Integer floorNumber;
    private String floorId;

    public String getFloorId() {
        return floorId;
    }

    public Integer getFloorNumber() {
        return floorNumber;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorNumber(Integer floorNumber) {
        this.floorNumber = floorNumber;
    }
}
