// Stand-in for the Mapbox Android SDK 5.1.3 RasterLayer, because the served one is backed by the
// native renderer; see Layer.
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {
    public RasterLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
