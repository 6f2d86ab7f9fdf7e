// Stand-in for the Mapbox Android SDK 5.1.3 BackgroundLayer, because the served one is backed by
// the native renderer; see Layer.
package com.mapbox.mapboxsdk.style.layers;

public class BackgroundLayer extends Layer {
    public BackgroundLayer(String layerId) {
        super(layerId, null);
    }
}
