// Stand-in for the Mapbox Android SDK 5.1.3 MapboxMap, because the served one keeps its style,
// annotations and camera in the native renderer, which cannot run here. This one keeps the style
// layers and sources (in drawing order, bottom first), images, markers, polylines, zoom limits and
// camera in memory and draws nothing. Adding a layer or source whose id is taken, or placing a
// layer next to one that is missing, fails as in the real map.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapboxMap {
    // a marker counts as tapped within this many pixels of its position
    private static final float kMarkerTapRadius = 24f;

    private final MapView mapView;
    private final Projection projection;
    private final List<Layer> layers = new ArrayList<>();
    private final List<Source> sources = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private long nextAnnotationId;
    private double minZoom = 0;
    private double maxZoom = 20;
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).bearing(0).build();
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    // Layers

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public Layer getLayer(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : layers.get(index);
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String layerId) {
        return (T) getLayer(layerId);
    }

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    public void addLayerAbove(Layer layer, String above) {
        addLayerAt(layer, indexOfSibling(above) + 1);
    }

    public void addLayerBelow(Layer layer, String below) {
        addLayerAt(layer, indexOfSibling(below));
    }

    public void addLayerAt(Layer layer, int index) {
        if (indexOfLayer(layer.getId()) >= 0) {
            throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        }
        if (index < 0 || index > layers.size()) {
            throw new CannotAddLayerException("Layer index " + index + " is out of range");
        }
        layers.add(index, layer);
    }

    public Layer removeLayer(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : layers.remove(index);
    }

    public Layer removeLayer(Layer layer) {
        return removeLayer(layer.getId());
    }

    private int indexOfLayer(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfSibling(String layerId) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            throw new CannotAddLayerException("Could not find layer: " + layerId);
        }
        return index;
    }

    // Sources

    public List<Source> getSources() {
        return new ArrayList<>(sources);
    }

    public Source getSource(String sourceId) {
        for (Source source : sources) {
            if (source.getId().equals(sourceId)) {
                return source;
            }
        }
        return null;
    }

    public void addSource(Source source) {
        if (getSource(source.getId()) != null) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.add(source);
    }

    public Source removeSource(Source source) {
        return sources.remove(source) ? source : null;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    // Annotations

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setId(nextAnnotationId++);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setId(nextAnnotationId++);
        polylines.add(polyline);
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    // Camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return cameraPosition;
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        double zoom = Math.min(maxZoom, Math.max(minZoom, position.zoom));
        cameraPosition = new CameraPosition.Builder(position).zoom(zoom).build();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps straight to the new position, while the real map animates over a default duration.
        moveCamera(update);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }

    public Projection getProjection() {
        return projection;
    }

    // Taps

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * A marker counts as tapped within a fixed 24-pixel radius of its position rather than the
     * real map's icon bounds, newest marker first. If the listener returns false, the tap goes on
     * to older markers and then to the map click listener, and no info window is shown.
     */
    void onTap(PointF point) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            PointF markerPoint = projection.toScreenLocation(markers.get(i).getPosition());
            if (Math.hypot(markerPoint.x - point.x, markerPoint.y - point.y) <= kMarkerTapRadius
                    && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(markers.get(i))) {
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(point));
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
