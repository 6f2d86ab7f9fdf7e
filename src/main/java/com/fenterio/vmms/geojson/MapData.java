package com.fenterio.vmms.geojson;

import java.io.InputStream;
import java.io.Serializable;

/**
 * An object containing named map locations.
 */
public final class MapData implements Serializable {

    // region Public Fields

    /**
     * Collection of loaded locations.
     */
    public LocationMap data = new LocationMap();

    // endregion Public Fields

    // region Public Methods

    /**
     * Loads map data from a specified stream using a parser.
     *
     * @param stream A read only stream containing map data.
     * @param parser Parser used to load map data from the stream.
     * @return A map data object read from the stream by the parser.
     */
    public static MapData load( InputStream stream, MapXmlParser parser ) {
        // load declares no checked exception, so this rethrow compiles only while parse throws
        // none; every exception, including one from a null parser, reaches the caller unchanged.
        try {
            return parser.parse( stream );
        } catch( Exception ex ) {
            throw ex;
        }
    }

    // endregion Public Methods
}
