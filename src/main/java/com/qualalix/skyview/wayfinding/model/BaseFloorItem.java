/*
 * A list entry with a name and a number, flagged as a building by default. Subclasses such as
 * `FloorItem` clear the flag, and `BaseFloorItemComparator` relies on it to decide how to compare
 * and cast items.
 */
package com.qualalix.skyview.wayfinding.model;

public class BaseFloorItem {

    /**
     * Properties
     */
    private String name;
    private boolean isBuilding;
    /**
     * `number` is boxed, and the comparator calls `compareTo` on it, so a null number makes
     * comparisons throw.
     */
    protected Integer number;

    /**
     * Constructor
     */
    public BaseFloorItem(String name,int number) {
        this.name = name;
        this.isBuilding = true;
        this.number = number;
    }

    /**
     * Getter & Setter methods
     */
    public String getName() { return this.name; }

    public boolean isBuilding() { return this.isBuilding; }

    public void setIsBuilding(boolean isBuilding) { this.isBuilding = isBuilding; }

    public Integer getNumber() { return this.number; }

    public void setNumber(Integer number) { this.number = number; }
}
