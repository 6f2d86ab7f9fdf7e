/*
 * Maps GeoJSON geometry type names to this enum; matching is exact and case-sensitive, so
 * "polygon" becomes OTHER.
 */
package com.fenterio.vmms.geometry.type;

public enum GeometryType {
    POINT,
    LINE_STRING,
    POLYGON,
    MULTI_POLYGON,
    OTHER;

    public static GeometryType fromString( String type ) {
        // A null name throws NullPointerException here.
        if( type.equals( "Point" ) )
            return POINT;
        else if( type.equals( "LineString" ) )
            return LINE_STRING;
        else if( type.equals( "Polygon" ) )
            return POLYGON;
        else if( type.equals( "MultiPolygon" ) )
            return MULTI_POLYGON;
        else
            return OTHER;
    }
}
