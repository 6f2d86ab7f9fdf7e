package com.fenterio.vmms.geometry.point;

/**
 * Double precision floating point 3D point primitive.
 */
public final class PointD3D extends PointD {

    //region Public Fields

    /**
     * The Z-coordinate of this point.
     */
    public double z = 0f;

    //endregion Public Fields

    //region Public Methods

    @Override
    public final String toString( ) {
        // %f prints six decimals in the default locale, so the decimal separator may be a comma.
        return String.format( "[PointD: X=%1$f, Y=%2$f, Z=%3$f]", x, y, z );
    }

    //endregion Public Methods

}
