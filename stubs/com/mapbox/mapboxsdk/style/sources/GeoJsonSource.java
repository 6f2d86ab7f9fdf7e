// Stand-in for the Mapbox Android SDK 5.1.3 GeoJsonSource, because the served one is backed by
// the native renderer; see Source. It keeps the features it is given.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;

import java.util.Collections;

public class GeoJsonSource extends Source {
    private FeatureCollection features;

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.features = features;
    }

    public GeoJsonSource(String id, Feature feature) {
        this(id, FeatureCollection.fromFeatures(Collections.singletonList(feature)));
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features;
    }
}
