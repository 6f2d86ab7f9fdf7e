// Stand-in for the Mapbox Android SDK 5.1.3 RasterSource, because the served one is backed by the
// native renderer; see Source. It keeps its tile set and tile size.
package com.mapbox.mapboxsdk.style.sources;

public class RasterSource extends Source {
    private final TileSet tileSet;
    private final int tileSize;

    public RasterSource(String id, TileSet tileSet, int tileSize) {
        super(id);
        this.tileSet = tileSet;
        this.tileSize = tileSize;
    }
}
