/*
 * A floor item linked to its building through `buildingNumber`. The constructor clears the
 * inherited building flag, so the comparator and views treat the item as a floor. It also marks
 * wayfinding as available until `setWayfindingAvailable` changes that.
 */
package com.qualalix.skyview.wayfinding.model;

public class FloorItem extends BaseFloorItem {

    /**
     * Properties
     */
    private String key;
    /**
     * The field is boxed, but `isWayfindingAvailable` returns a primitive, so storing null makes
     * that getter throw.
     */
    private Boolean isWayfindingAvailable;
    private Integer buildingNumber;

    /**
     * Constructor
     */
    public FloorItem(String name, Integer number, String key, Integer buildingNumber){

        //base item (set floor name, number)
        super(name, number);

        this.key = key;
        this.isWayfindingAvailable = true;

        this.buildingNumber = buildingNumber;
        this.setIsBuilding(false);
    }

    /**
     * Getter & Setter methods
     */
    public Integer getBuildingNumber() { return this.buildingNumber; }

    public boolean isWayfindingAvailable() { return this.isWayfindingAvailable; }

    public void setWayfindingAvailable(Boolean isWayfindingAvailable) { this.isWayfindingAvailable = isWayfindingAvailable; }

    public String getKey(){ return  this.key; }

    public void setKey(String key){ this.key = key; }
}
