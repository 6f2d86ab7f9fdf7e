// Stand-in for the Mapbox Android SDK 5.1.3 LineLayer, because the served one is backed by the
// native renderer; see Layer.
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
