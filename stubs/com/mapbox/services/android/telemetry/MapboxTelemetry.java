// Stand-in for MapboxTelemetry of mapbox-android-telemetry 2.2.9, because the served one needs the
// start-up that the real Mapbox class does (services, location, network). It only keeps the
// enabled flag; nothing is sent.
package com.mapbox.services.android.telemetry;

public class MapboxTelemetry {
    private static MapboxTelemetry instance;
    private boolean telemetryEnabled;

    public static synchronized MapboxTelemetry getInstance() {
        if (instance == null) {
            instance = new MapboxTelemetry();
        }
        return instance;
    }

    public void setTelemetryEnabled(boolean telemetryEnabled) {
        this.telemetryEnabled = telemetryEnabled;
    }
}
