// Stand-in for the Mapbox Android SDK 5.1.3 VectorSource, because the served one is backed by the
// native renderer; see Source. It keeps its tile set.
package com.mapbox.mapboxsdk.style.sources;

public class VectorSource extends Source {
    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }
}
