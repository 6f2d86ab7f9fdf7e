package com.fenterio.vmms.geometry.point;

/**
 * Double precision floating point 2D point primitive.
 */
public class PointD {
    //region Public Fields

    /**
     * The X-coordinate of this point.
     */
    public double x = 0f;
    /**
     * The Y-coordinate of this point.
     */
    public double y = 0f;

    //endregion Public Fields

    //region Public Methods
    @Override
    public String toString( ) {
        // %f rounds to six decimals, so this text cannot carry the exact coordinate values back.
        return String.format( "[PointD: X=%1$f, Y=%2$f]", x, y );
    }

    //endregion Public Methods
}
