// Stand-in for the Mapbox Android SDK 5.1.3 FillLayer, because the served one is backed by the
// native renderer; see Layer.
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {
    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public PropertyValue<String> getFillColor() {
        return getProperty("fill-color");
    }
}
