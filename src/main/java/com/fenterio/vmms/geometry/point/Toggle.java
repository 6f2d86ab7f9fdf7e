package com.fenterio.vmms.geometry.point;

/**
 * Starts off (false). While it is on, GeoJsonParser skips node features, so no waypoints are
 * added.
 */
public final class Toggle {
    private boolean value;

    //region Public Methods
    /**
     * Sets the value to {@code isOn}.
     *
     * @param isOn Whether or not the value is on.
     */
    public final void setValue( final boolean isOn ) {
        value = isOn;
    }

    /**
     * Gets the value of this toggle.
     *
     * @return Whether or not the value is on.
     */
    public final boolean getValue( ) {
        return value;
    }
    //endregion Public Methods
}
