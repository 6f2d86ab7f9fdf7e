/*
 * Two switches saying whether elevators and stairs are enabled, each with a getter and setter.
 */
package com.fenterio.vmms.wayfinding.model;

public class WayfindingOptions {
    /**
     * The true initializer is always overwritten by the only constructor, so the argument passed
     * there decides the starting value.
     */
    private boolean elevatorFlag = true;
    private boolean stairFlag;

    public WayfindingOptions(boolean elevatorFlag, boolean stairFlag) {
        this.elevatorFlag = elevatorFlag;
        this.stairFlag = stairFlag;
    }

    public boolean elevatorsEnabled() {
        return elevatorFlag;
    }

    public void setElevatorsEnabled(boolean elevatorFlag) {
        this.elevatorFlag = elevatorFlag;
    }

    public void setStairsEnabled(boolean stairFlag) {
        this.stairFlag = stairFlag;
    }

    public boolean stairsEnabled() {
        return stairFlag;
    }
}
