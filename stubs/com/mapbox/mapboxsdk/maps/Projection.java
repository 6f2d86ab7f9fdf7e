// Stand-in for the Mapbox Android SDK 5.1.3 Projection, because the served one asks the native
// renderer. This one converts between coordinates and view pixels with the Web Mercator projection
// of 512-pixel tiles, around the camera's target at the view's centre, turned by its bearing.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    private static final double kTileSize = 512;

    private final MapboxMap mapboxMap;

    Projection(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double[] target = toWorld(camera.target, camera.zoom);
        double[] point = toWorld(location, camera.zoom);
        double dx = point[0] - target[0];
        double dy = point[1] - target[1];
        double angle = Math.toRadians(-camera.bearing);
        return new PointF((float) (mapboxMap.getWidth() / 2 + dx * Math.cos(angle) - dy * Math.sin(angle)),
                (float) (mapboxMap.getHeight() / 2 + dx * Math.sin(angle) + dy * Math.cos(angle)));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double[] target = toWorld(camera.target, camera.zoom);
        double sx = point.x - mapboxMap.getWidth() / 2;
        double sy = point.y - mapboxMap.getHeight() / 2;
        double angle = Math.toRadians(camera.bearing);
        double x = target[0] + sx * Math.cos(angle) - sy * Math.sin(angle);
        double y = target[1] + sx * Math.sin(angle) + sy * Math.cos(angle);
        double size = kTileSize * Math.pow(2, camera.zoom);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    private static double[] toWorld(LatLng location, double zoom) {
        double size = kTileSize * Math.pow(2, zoom);
        double sinLatitude = Math.sin(Math.toRadians(location.getLatitude()));
        return new double[]{(location.getLongitude() + 180) / 360 * size,
                (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * size};
    }
}
