package com.fenterio.vmms.geojson;

import com.fenterio.vmms.wayfinding.model.LatLng;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LocationMap implements Serializable {

    // region Fields

    /**
     * The locations, keyed by name.
     */
    private Map<String, LatLng> locations = new HashMap<String, LatLng>();

    // endregion Fields

    // region Public Methods

    /**
     * Associates the specified location with the specified name.
     */
    public final void put( String name, LatLng location ) {
        // A repeated name replaces the earlier location. Serializing this map fails unless every
        // stored LatLng is serializable.
        locations.put( name, location );
    }

}
