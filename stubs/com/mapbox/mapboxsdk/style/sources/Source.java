// Stand-in for the Mapbox Android SDK 5.1.3 Source, because the served one is backed by the
// native renderer. This one and its subclasses keep their id and data in memory.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
