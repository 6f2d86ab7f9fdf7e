/*
 * Drives a Mapbox map view for a venue. It prepares the native view and, when no style URL is
 * given, a local style whose sprite and glyph URLs point at icons and fonts unpacked from the
 * app's assets into the cache dir. Once the map is ready it adds a background layer, building
 * label layers and per-floor icon and label layers, then shows, hides or restyles layers whose ids
 * end with a floor id as the floor lists change. Calls must follow the order attachTo, initialize,
 * then loadVenue after the map is ready; runWhenMapReady, stylePending and pendingUnitStyles hold
 * work that arrives too early. Map taps resolve to a floor, its nearest waypoint and a map unit,
 * which is highlighted by a fill layer.
 */
package com.fenterio.vmms.android.map.layers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenterio.vmms.android.R;
import com.fenterio.vmms.android.annotations.FloorChangePointAnnotation;
import com.fenterio.vmms.android.annotations.MapAnnotation;
import com.fenterio.vmms.android.annotations.Polyline;
import com.fenterio.vmms.android.annotations.WaypointAnnotation;
import com.fenterio.vmms.android.interfaces.MapViewDelegate;
import com.fenterio.vmms.android.map.styling.ColorFormatter;
import com.fenterio.vmms.android.model.Styling.VMVenueStyleConstants;
import com.fenterio.vmms.android.model.Styling.VenueLayerStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyleMatcher;
import com.fenterio.vmms.android.model.Styling.VenueWayfindingStyle;
import com.fenterio.vmms.android.model.enums.VenueStyleMatcherType;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Filter;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.mapbox.mapboxsdk.style.sources.VectorSource;
import com.mapbox.services.android.telemetry.MapboxTelemetry;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.mapbox.mapboxsdk.style.layers.Filter.all;
import static com.mapbox.mapboxsdk.style.layers.Filter.eq;
import static com.mapbox.mapboxsdk.style.layers.Filter.in;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.backgroundColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillPattern;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.rasterOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textMaxWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Subclasses supply findMatcher and applyStyle. Most methods here look up map layers by id
 * patterns such as floor_<matcher>_<floorId>, floor_common_<floorId> or
 * building_<matcher>_<buildingId>, so those patterns must stay in step across the class and its
 * subclasses.
 */
public abstract class BaseMapController implements VenueMapView {
    /**
     * Set in attachTo and used for resources, assets and the cache dir, so no method that unpacks
     * files or decodes bitmaps may run before attachTo.
     */
    protected Context context;
    /**
     * Found inside the inflated layout in attachTo; the lifecycle methods and initialize
     * dereference it without a check, so it is null until attachTo has run.
     */
    protected com.mapbox.mapboxsdk.maps.MapView mapboxMapView;
    /**
     * Stays null until the onMapReady callback in initialize assigns it; methods that use it
     * without a null check must only run after mapReady is true.
     */
    protected MapboxMap mapboxMap;
    protected IconFactory iconFactory;
    /**
     * Assigned in loadVenue and read by clearStyle, addBuildingLayers and
     * updateBuildingVisibility, which iterate its buildings map.
     */
    Map venueMap;
    /**
     * May be null; every lookup in this class checks it first and falls back to default constants
     * or to the layer's current properties.
     */
    VenueStyle style;
    /**
     * Replaced as a whole by loadVenue and setBuildingFloors rather than copied. The tap handler
     * searches these floors before the outdoor ones.
     */
    List<MapBuildingFloor> buildingFloors = new ArrayList<>();
    List<MapOutdoorBuildingFloor> outdoorFloors = new ArrayList<>();
    /**
     * Floor id to whether the floor's common layers may be created. A missing key counts as false
     * in both showFloorLayers and addFloorCommonLayers; this class only reads it and removes one
     * entry in clearStyle.
     */
    protected java.util.Map<String, Boolean> floorVisibility = new HashMap<>();
    /**
     * Set to true in the onMapReady callback and never cleared here; gates the calls that need
     * mapboxMap.
     */
    protected boolean mapReady = false;
    /**
     * Set by setVenueStyle when the map is not ready yet; loadVenue then calls applyStyle.
     */
    protected boolean stylePending = false;
    // this layer id indicates where labels should be placed.
    protected String referenceLayerId;
    protected FillLayer fillLayer;
    protected BackgroundLayer backgroundLayer;
    String dataBaseUrl;
    /**
     * Marker id to annotation, filled by addAnnotation and emptied per entry by removeAnnotation,
     * so the marker click listener can find the annotation behind a tapped marker.
     */
    private LongSparseArray<MapAnnotation> annotationsById = new LongSparseArray<>();
    /**
     * The parent passed to attachTo, cast to this library's MapView. It is handed to the delegate
     * when the map fails to load.
     */
    private MapView mapView;
    private String styleUrl;
    /**
     * Never null or empty after the constructor, because an absent key is replaced by a
     * placeholder.
     */
    private String apiKey;
    /**
     * Used as the style sprite path by writeStyleFile, so initialize fills it before writing the
     * style.
     */
    private String iconBaseUrl;
    private String fontBaseUrl;
    /**
     * Base for the per-floor vector tile URLs built in addFloorCommonLayers. loadVenue stores it
     * without a trailing slash.
     */
    private String tileBaseUrl;
    private MapViewDelegate delegate;
    /**
     * Camera target stored by moveCamera while the map is not ready; onMapReady replays it
     * together with the pending bearing and zoom.
     */
    private com.fenterio.vmms.wayfinding.model.LatLng pendingCenter;
    private float pendingBearing;
    private float pendingZoom;
    /**
     * Set only to 0 by moveCamera and passed to the delegate; the replay in onMapReady does not
     * use it.
     */
    private float pendingPitch;
    private MapUnit selectedUnit;
    /**
     * At most one selection layer exists at a time: setMapUnit removes the previous one before it
     * creates a new one, and a map tap hides it.
     */
    private FillLayer selectedUnitLayer;
    // floor id -> (map unit id -> pending style)
    private java.util.Map<String, java.util.Map<String, VenueLayerStyle>> pendingUnitStyles = new HashMap<>();
    // calls that need mapboxMap, made before the map was ready; run in order once it is
    private List<Runnable> pendingMapCalls = new ArrayList<>();

    /**
     * Two matchers, icons then labels. addFloorCommonLayers stacks one layer per matcher in this
     * order, so the label layer of a floor ends up above its icon layer. applyLayerStyle looks up
     * the "labels" entry by name.
     */
    protected static final List<VenueStyleMatcher> floorStyleMatchers = new ArrayList<VenueStyleMatcher>() {
        {
            // Matches features whose class is one of the five icon names; the "{class}" token
            // takes the icon image name from the same property, so each feature shows the sprite
            // image named after its class.
            add(new VenueStyleMatcher(
                    "icons",
                    "class",
                    new String[]{"icon-elevator", "icon-stairwell", "icon-restroommen", "icon-restroomwomen", "icon-restroom"},
                    VenueStyleMatcherType.ICON,
                    VenueLayerStyle.createWithIconNameValue("{class}")));

            // Matches room and amenity label features and draws their name property with the
            // default floor label font size, colours and maximum text width.
            add(new VenueStyleMatcher(
                    "labels",
                    "class",
                    new String[]{"other-room-label", "room-label", "floor-amenity", "open-to-below-unit-label"},
                    VenueStyleMatcherType.LABEL,
                    VenueLayerStyle.createWithTextPropertiesValue("{name}",
                            VMVenueStyleConstants.kDefaultStyleFloorLabelFontSize,
                            VMVenueStyleConstants.kDefaultStyleFloorLabelFontColor,
                            VMVenueStyleConstants.kDefaultStyleFloorLabelStrokeColor,
                            VMVenueStyleConstants.kDefaultStyleFloorLabelMaxTextWidth)
            ));

        }
    };

    /**
     * One label matcher. addBuildingLayers writes the class building-label into each building's
     * point feature, so this filter selects exactly those points.
     */
    protected static final List<VenueStyleMatcher> buildingStyleMatchers = new ArrayList<VenueStyleMatcher>() {
        {
            add(new VenueStyleMatcher(
                    "labels",
                    "class",
                    new String[]{"building-label"},
                    VenueStyleMatcherType.LABEL,
                    VenueLayerStyle.createWithTextPropertiesValue("{name}",
                            VMVenueStyleConstants.kDefaultStyleBuildingLabelFontSize,
                            VMVenueStyleConstants.kDefaultStyleBuildingLabelFontColor,
                            VMVenueStyleConstants.kDefaultStyleBuildingLabelStrokeColor,
                            VMVenueStyleConstants.kDefaultStyleBuildingLabelMaxTextWidth)
            ));

        }
    };
    /**
     * Returning true consumes the click, so the map performs no default marker handling. Markers
     * that are not in annotationsById give null, which fails both instanceof tests, so no callback
     * is made for them.
     */
    protected MapboxMap.OnMarkerClickListener markerClickListener = new MapboxMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Did select annotation: %s", marker.getTitle()));
            MapAnnotation annotation = annotationsById.get(marker.getId());
            // Floor change annotations are tested first so they reach their own callback instead
            // of the generic one.
            if (annotation instanceof FloorChangePointAnnotation) {
                delegate.didSelectFloorChangeAnnotation((FloorChangePointAnnotation) annotation);
            } else if (annotation instanceof MapAnnotation) {
                delegate.didSelectAnnotation(annotation);
            }
            return true;
        }
    };
    /**
     * Resolves a tap in four steps: the floor polygon containing the point, the waypoint nearest
     * to it on that floor, the non-walkway unit that owns that waypoint, and finally the
     * delegate's permission to select that unit.
     */
    protected MapboxMap.OnMapClickListener mapClickListener = new MapboxMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Tapped at %f, %f", point.getLatitude(), point.getLongitude()));

            com.fenterio.vmms.wayfinding.model.LatLng latLng = new com.fenterio.vmms.wayfinding.model.LatLng(
                    point.getLatitude(), point.getLongitude());

            // deselect current unit
            selectedUnit = null;
            // The previous highlight is hidden before anything is looked up, so a tap that finds
            // no unit still clears the selection. The layer stays in the map until setMapUnit
            // removes it.
            if(selectedUnitLayer != null) {
                selectedUnitLayer.setProperties(visibility(Property.NONE));
            }

            MapUnit mapUnit = null;

            // find the floor that was tapped
            BaseMapBuildingFloor tappedFloor = null;
            // The first building floor whose outline contains the point wins, so when outlines
            // overlap the order of buildingFloors decides which floor is chosen.
            for (MapBuildingFloor floor : buildingFloors) {
                if (floor.pointIsInPolygon(floor.getCoordinates(), latLng)) {
                    tappedFloor = floor;
                    break;
                }
            }
            // Outdoor floors are consulted only when no building floor contains the point.
            if (tappedFloor == null) {
                for (MapOutdoorBuildingFloor floor : outdoorFloors) {
                    if (floor.pointIsInPolygon(floor.getCoordinates(), latLng)) {
                        tappedFloor = floor;
                        break;
                    }
                }
            }

            // match the tap to the point on the wayfinding graph
            Waypoint tappedWaypoint = null;
            // With no floor found, tappedWaypoint stays null and every later step is skipped.
            if (tappedFloor != null) {
                BaseLogger.logInfo(String.format(Locale.ENGLISH, "Checking for closest waypoint on floor %s", tappedFloor.getId()));
                tappedWaypoint = tappedFloor.findClosestWaypoint(latLng);
            }

            // get the map unit for that point
            if (tappedWaypoint != null) {
                BaseLogger.logInfo(String.format(Locale.ENGLISH, "Found closest waypoint: %s. Looking for associated unit.", tappedWaypoint.getId()));

                boolean foundMatch = false;
                // Walkway units are skipped, so a waypoint that a walkway shares with a room
                // resolves to the room. The search stops at the first unit that lists the waypoint
                // id.
                for (MapUnit unit : tappedFloor.getMapUnits()) {
                    if (unit.getType() == MapUnitType.WALKWAY) {
                        continue;
                    }
                    for (Waypoint waypoint : unit.getWayfindingNodes()) {
                        if (waypoint.getId().equals(tappedWaypoint.getId())) {
                            BaseLogger.logInfo(String.format(Locale.ENGLISH, "Tapped unit: %s", unit.getId()));
                            foundMatch = true;
                            mapUnit = unit;
                            break;
                        }
                    }
                    if (foundMatch) {
                        break;
                    }
                }
                // The warning uses the waypoint's description, while the log lines above use its
                // id.
                if (!foundMatch) {
                    BaseLogger.logWarn(String.format(Locale.ENGLISH, "Could not find unit for waypoint %s",
                            tappedWaypoint.getDescription()));
                }
            }

            // setMapUnit runs before didSelectUnit so the delegate receives the newly set
            // selectedUnit; without a delegate nothing is selected at all.
            if (mapUnit != null && delegate != null) {
                if (delegate.canSelectUnit(mapUnit)) {
                    setMapUnit(mapUnit);
                    delegate.didSelectUnit(selectedUnit);
                }
            }
        }
    };

    /**
     * A null or empty key is replaced by a placeholder so that Mapbox.getInstance in attachTo
     * always receives a non-empty token.
     */
    public BaseMapController(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            apiKey = "pk.nokey";
        }
        this.apiKey = apiKey;
    }

    /**
     * Divides by xdpi over the default density of 160. For example, 1080 pixels with an xdpi of
     * 480 gives a scale of 3 and a result of 360. Needs context, so it only works after attachTo.
     */
    private int pixelsToDp(int pixels) {
        float scale = (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round((float) pixels / scale);
    }

    /**
     * Thin factories that only construct the layer or source; none of them adds anything to the
     * map, so callers must add the result themselves.
     */
    public static FillLayer createFillLayer(String layerId, String sourceId) {
        return new FillLayer(layerId, sourceId);
    }

    public static GeoJsonSource createGeoJsonSource(String sourceId, FeatureCollection features) {
        return new GeoJsonSource(sourceId, features);
    }

    public static VectorSource createVectorSource(String sourceId, TileSet tileSet) {
        return new VectorSource(sourceId, tileSet);
    }

    /**
     * Hides every layer of the old floors, then shows the layers of the new floors. Because hiding
     * comes first, a floor present in both lists ends up visible. Null lists count as empty;
     * mapboxMap must be ready.
     */
    private void updateFloorLayers(List<? extends BaseMapBuildingFloor> oldFloors,
                                   List<? extends BaseMapBuildingFloor> newFloors) {

        if (oldFloors == null) {
            oldFloors = new ArrayList<>();
        }

        if (newFloors == null) {
            newFloors = new ArrayList<>();
        }

        Boolean sameFloors = false;
        if (newFloors.size() == oldFloors.size()) {
            sameFloors = true;
            for (int i = 0; i < oldFloors.size(); i++) {
                if (!oldFloors.get(i).getId().endsWith(newFloors.get(i).getId())) {
                    sameFloors = false;
                    break;
                }
            }
        }
        // the comparison result is not used: the floor layers are always refreshed
        BaseLogger.logInfo(String.format(Locale.ENGLISH, "Value change detected: oldValue = %s, newValue = %s", oldFloors, newFloors));
        // Must come before the show loop; showing first would let this loop hide layers of floors
        // that stay selected.
        for (BaseMapBuildingFloor floor : oldFloors) {
            hideFloorLayers(floor);
        }
        for (BaseMapBuildingFloor floor : newFloors) {
            showFloorLayers(floor);
        }
        // Only logs each layer id and visibility and changes nothing.
        List<Layer> layers = mapboxMap.getLayers();
        for (Layer layer : layers) {
            BaseLogger.logVerbose("Mapbox layer: " + layer.getId() + ", visibility: " + layer.getVisibility());
        }
    }

    /**
     * Registers each bitmap under its key, so symbol layers whose icon-image name equals that key
     * can draw it. Requires a ready map.
     */
    private void addImages(java.util.Map<String, Bitmap> images) {
        Set<java.util.Map.Entry<String, Bitmap>> set = images.entrySet();
        Iterator<java.util.Map.Entry<String, Bitmap>> iterator = set.iterator();
        while (iterator.hasNext()) {
            java.util.Map.Entry<String, Bitmap> mapEntry = iterator.next();
            mapboxMap.addImage(mapEntry.getKey(), mapEntry.getValue());
        }
    }

    public static LineLayer createLineLayer(String layerId, String sourceId) {
        return new LineLayer(layerId, sourceId);
    }

    // strips trailing slash, if present, from string
    private static String stripTrailingSlash(String s) {
        // Null passes through. Only one slash is removed, so "a//" becomes "a/".
        if (s == null) {
            return null;
        }

        if (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * When the floor may have common layers, sets each layer whose id ends with the floor id to
     * its style's visibility or to visible, shows the selection layer only if it belongs to this
     * floor, and re-applies floor styles. Otherwise it first retries queued unit styles. Both
     * branches style the whole buildingFloors list, not only this floor.
     */
    private void showFloorLayers(BaseMapBuildingFloor floor) {
        if (floor == null) {
            return;
        }

        String floorId = floor.getId();
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Showing layers for floor %s", floorId));
        // A missing key is read as false, which sends the floor down the pending-styles branch.
        boolean hasCommonLayers = floorVisibility.get(floorId) == null ? false : floorVisibility.get(floorId);

        if (hasCommonLayers) {
            List<Layer> layers = mapboxMap.getLayers();
            for (final Layer layer : layers) {
                if (layer.getId().endsWith(floorId)) {
                    BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Showing layer %s", layer.getId()));
                    VenueLayerStyle style = this.style != null ? this.style.findStyleLayerForFloor(floor, layer.getId()) : null;
                    if (style != null) {
                        layer.setProperties(visibility(style.getVisibility()));
                    } else {
                        layer.setProperties(visibility(Property.VISIBLE));
                    }
                }
            }

            // The selection layer id ends with its floor id (floor_selected_unit_<floorId>), which
            // is how the suffix test tells whether it belongs to this floor.
            if (selectedUnitLayer != null) {
                if (selectedUnitLayer.getId().endsWith(floorId)) {
                    selectedUnitLayer.setProperties(visibility(Property.VISIBLE));
                } else {
                    selectedUnitLayer.setProperties(visibility(Property.NONE));
                }
            }

            applyFloorStyles(buildingFloors);
            updateBuildingVisibility();
        } else {
            // Pending unit styles are retried before the floor styles are applied, so a custom
            // label layer added here also has its visibility set by applyFloorStyles afterwards.
            applyPendingStyles(buildingFloors);
            applyFloorStyles(buildingFloors);
            updateBuildingVisibility();
        }
    }

    public static RasterLayer createRasterLayer(String layerId, String sourceId) {
        return new RasterLayer(layerId, sourceId);
    }

    /**
     * Hides every layer whose id ends with the floor id; a null floor is ignored. Needs a ready
     * map.
     */
    private void hideFloorLayers(BaseMapBuildingFloor floor) {
        if (floor == null) {
            return;
        }

        String floorId = floor.getId();
        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Hiding layers for floor %s", floorId));
        List<Layer> layers = mapboxMap.getLayers();
        for (final Layer layer : layers) {
            if (layer.getId().endsWith(floorId)) {
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Hiding layer %s", layer.getId()));
                layer.setProperties(visibility(Property.NONE));
            }
        }
    }

    /**
     * Copies each entry of an asset folder into <cacheDir>/<folder> in 1 KB chunks. Failures are
     * logged, not thrown, so callers cannot tell whether the copy finished.
     */
    private void unpackAssetFolder(String folder) {
        BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: unpackFolder" + folder);
        AssetManager assetManager = context.getAssets();
        try {
            // For example, the folder "fonts" maps to <cacheDir>/fonts, and the recursive call for
            // a sub folder maps to <cacheDir>/fonts/<sub>, keeping the asset tree shape.
            String cacheDirPath = context.getCacheDir().getAbsolutePath() + File.separator + folder;
            File cacheDir = new File(cacheDirPath);
            if (!cacheDir.exists()) {
                BaseLogger.logInfo("Creating unpacked asset dir: " + cacheDir);
                cacheDir.mkdirs();
            }

            // Names come back relative to folder, which is why each name is joined to the folder
            // to open it and used alone for the target file.
            String assets[] = assetManager.list(folder);

            for (String assetFileName : assets) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = assetManager.open(folder + File.separator + assetFileName);
                    if (in != null) {
                        File targetFile = new File(cacheDir, assetFileName);
                        BaseLogger.logInfo("Copying asset file: " + assetFileName);
                        out = new FileOutputStream(targetFile);
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }

                } catch (IOException ex) {
                    // entries that cannot be opened as files are treated as sub folders
                    BaseLogger.logError("Could not unpack asset file: " + assetFileName + " - " + ex);
                    // Opening a sub folder as a file throws, so the catch recurses into it; an
                    // entry that fails for another reason is also tried as a folder, which lists
                    // nothing.
                    unpackAssetFolder(folder + File.separator + assetFileName);
                } finally {
                    if (in != null) {
                        in.close();
                        in = null;
                    }
                    if (out != null) {
                        out.flush();
                        out.close();
                        out = null;
                    }
                }

            }
        } catch (IOException ex) {
            BaseLogger.logError("Could not unpack files from asset folder: " + folder + " - " + ex);
        }
        BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: unpackFolder " + folder);
    }

    /**
     * Treats the fonts as unpacked only when <cacheDir>/fonts holds an entry accepted by
     * FontDirFilter that itself is non-empty; otherwise it unpacks the whole fonts asset folder
     * again. In every case it returns the file URI of <cacheDir>/fonts, which writeStyleFile
     * extends with {fontstack}/{range}.pbf.
     */
    private String getFontsUrl() {
        final File fontsDir = new File(context.getCacheDir().getAbsolutePath() + File.separator + "fonts");
        boolean hasFonts = true;

        if (!fontsDir.exists()) {
            hasFonts = false;
            BaseLogger.logInfo("Have not unpacked fonts because 'fonts' dir does not exist.");
        } else {
            FilenameFilter fontDirFilter = new FontDirFilter(this);
            File[] matchedFiles = fontsDir.listFiles(fontDirFilter);

            if (matchedFiles.length == 0) {
                hasFonts = false;
                BaseLogger.logInfo("Have not unpacked fonts because 'Open Sans Regular' dir does not exist.");
            } else {
                // Only the first match is checked; FontDirFilter accepts a single exact name, so
                // there is at most one.
                File fontDir = matchedFiles[0];
                if (fontDir.list().length > 0) {
                    hasFonts = true;
                } else {
                    hasFonts = false;
                }
            }
        }

        if (!hasFonts) {
            BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: unpackDefaultFonts");
            unpackAssetFolder("fonts");
            BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: unpackDefaultFonts");
        }

        File sourceFontDir = new File(context.getCacheDir().getAbsolutePath() + File.separator + "fonts");
        return Uri.fromFile(sourceFontDir).toString();
    }

    /**
     * Unpacks the icons asset folder only when <cacheDir>/icons does not exist yet; a partly
     * filled folder is not refreshed. The returned URI points one level deeper, at icons/icons,
     * and is used as the style's sprite path.
     */
    private String getIconsUrl() {
        File iconsCacheDir = new File(context.getCacheDir().getAbsolutePath() + File.separator + "icons");
        if (!iconsCacheDir.exists()) {
            BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: unpackDefaultIcons");
            unpackAssetFolder("icons");
            BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: unpackDefaultIcons");
        }

        File iconsDir = new File(context.getCacheDir().getAbsolutePath() + File.separator + "icons/icons");
        return Uri.fromFile(iconsDir).toString();
    }

    /**
     * Create the base map style and write it to a local file.
     *
     * @return Uri for local style file, <code>null</code> if unsuccessful
     */
    private String writeStyleFile() {
        // Both URLs are only warned about; the style is still written with whatever values they
        // hold.
        if (iconBaseUrl.isEmpty()) {
            BaseLogger.logWarn("Icon base url has not been initialized");
        }

        if (fontBaseUrl.isEmpty()) {
            BaseLogger.logWarn("Font base url has not been initialized");
        }

        // A minimal style with no sources and no layers; only the sprite and glyph locations are
        // set, and every venue layer is added at runtime once the map is ready.
        String styleOut = String.format(Locale.ENGLISH, "{\"version\": 8,\"name\": \"Examplecorp Base Style\",\"sources\": { },\"sprite\": \"%s\",\"glyphs\": \"%s/{fontstack}/{range}.pbf\",\"layers\": [ ]}", iconBaseUrl, fontBaseUrl);
        BaseLogger.logInfo("Map Style: " + styleOut);
        File cacheDir = context.getCacheDir();

        File styleFile;
        FileOutputStream stream = null;
        String styleUri = null;
        try {
            // createTempFile picks a new unique name on each call, so every generated style is
            // written to a separate file in the cache dir.
            styleFile = File.createTempFile("style", ".json", cacheDir);
            stream = new FileOutputStream(styleFile);
            stream.write(styleOut.getBytes());
            styleUri = Uri.fromFile(styleFile).toString();
            BaseLogger.logInfo("Saved map style to path:" + styleUri);
        } catch (Exception ex) {
            BaseLogger.logError("Could not create map style: " + ex.getLocalizedMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    BaseLogger.logError("Could not close map style file: " + ex.getLocalizedMessage());
                }
            }
        }

        // Null on any failure; initialize then hands null to the map view as the style URL.
        return styleUri;
    }

    // returns the style matcher for the given style name, if any
    protected abstract VenueStyleMatcher findMatcher(String matcherName);

    @Override
    public final MapUnit getMapUnit() {
        return selectedUnit;
    }

    /**
     * Maps the matcher type to a layer class: polygon fill to FillLayer, line to LineLayer, and
     * icon or label to SymbolLayer; any other type gives null. The source is used only for its id,
     * and the layer is not added to the map.
     */
    protected final Layer createLayer(VenueStyleMatcher matcher, String id, Source source) {
        Layer addedLayer = null;
        switch (matcher.getType()) {
            case POLY_FILL:
                addedLayer = createFillLayer(id, source.getId());
                break;
            case LINE:
                addedLayer = createLineLayer(id, source.getId());
                break;
            case ICON:
            case LABEL:
                addedLayer = new SymbolLayer(id, source.getId());
                break;
            default:
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Venue style matcher type unsupported: '%s', identifier: '%s'", matcher.getType().toString(), id));
        }

        // No reference layer is passed, so properties the default style leaves unset keep the new
        // layer's own values.
        if (addedLayer != null && matcher.getDefaultStyle() != null) {
            // apply the matcher's default style
            applyStyleToLayer(matcher.getDefaultStyle(), addedLayer, null);
        }

        return addedLayer;
    }

    /**
     * Hook for subclasses; here it returns null, which makes applyLayerStyle queue the style when
     * no floor_labels layer exists.
     */
    protected Layer getReferenceLayer(BaseMapBuildingFloor floor) {
        return null;
    }

    // sets the background layer opacity and hides the layer when it is fully transparent
    @Override
    public final void setBackgroundOpacity(float opacity) {
        // Does nothing until loadVenue has set backgroundLayer. For example, 0 hides the layer
        // while 0.01 keeps it visible at that opacity.
        if (backgroundLayer != null) {
            backgroundLayer.setProperties(PropertyFactory.backgroundOpacity(opacity));
            backgroundLayer.setProperties(PropertyFactory.visibility(opacity > 0 ? Property.VISIBLE : Property.NONE));
        }
    }

    @Override
    public final void attachTo(Context context, ViewGroup parent) {
        BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: initialize");

        this.context = context;
        mapView = (MapView)parent;
        iconFactory = IconFactory.getInstance(context);

        BaseLogger.logInfo("Initializing mapbox with api key");
        Mapbox.getInstance(context, apiKey);
        MapboxTelemetry.getInstance().setTelemetryEnabled(false);

        LayoutInflater.from(context).inflate(R.layout.map_view_internal, parent);
        mapboxMapView = parent.findViewById(R.id.map_view_internal);
        // Only a load failure reaches the delegate; the style and map loaded events are only
        // logged.
        mapboxMapView.addOnMapChangedListener(new com.mapbox.mapboxsdk.maps.MapView.OnMapChangedListener() {
            @Override
            public void onMapChanged(int change) {
                // change codes: 6 = map loaded, 7 = map failed to load, 14 = style loaded
                switch (change) {
                    case com.mapbox.mapboxsdk.maps.MapView.DID_FINISH_LOADING_STYLE:
                        BaseLogger.logInfo("Finished loading map style");
                        break;
                    case com.mapbox.mapboxsdk.maps.MapView.DID_FINISH_LOADING_MAP:
                        BaseLogger.logInfo("Finished loading internal mapview");
                        break;
                    case com.mapbox.mapboxsdk.maps.MapView.DID_FAIL_LOADING_MAP:
                        if (delegate != null) {
                            delegate.didFailToLoadMapView(mapView, new Exception("Failed to load map"));
                        } else {
                            BaseLogger.logWarn("Mapview failed loading, but no delegate set to receive callbacks.");
                        }
                        break;
                }
            }
        });

        BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: initialize");
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        mapboxMapView.onSaveInstanceState(saveInstanceState);
    }

    @Override
    public final void initialize(Bundle savedInstanceState, String styleUrl, MapViewDelegate delegate) {
        BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: onCreate");

        // Generate local map style
        if (styleUrl == null || styleUrl.isEmpty()) {
            iconBaseUrl = getIconsUrl();
            fontBaseUrl = getFontsUrl();
            styleUrl = writeStyleFile();
        }
        this.styleUrl = styleUrl;

        this.delegate = delegate;

        // The style URL is set before onCreate so the map view starts loading it from the first
        // frame.
        mapboxMapView.setStyleUrl(this.styleUrl);
        mapboxMapView.onCreate(savedInstanceState);
        mapboxMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                BaseMapController.this.mapboxMap = mapboxMap;
                // Set before the queued calls run, so a call that itself uses runWhenMapReady runs
                // at once instead of adding to the list being iterated.
                mapReady = true;
                BaseMapController.this.mapboxMap.setOnMapClickListener(mapClickListener);
                BaseMapController.this.mapboxMap.setOnMarkerClickListener(markerClickListener);
                // Replays the last camera request made before the map was ready; an earlier
                // request has been overwritten by it.
                if (pendingCenter != null) {
                    moveCamera(pendingCenter, pendingBearing, pendingZoom);
                }
                for (Runnable call : pendingMapCalls) {
                    call.run();
                }
                // Cleared after the loop so each queued call runs exactly once.
                pendingMapCalls.clear();
            }
        });

        BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: onCreate");
    }

    /**
     * Runs the call now when the map is ready, else once it is, so the map and the venue data may
     * arrive in either order.
     */
    @Override
    public final void runWhenMapReady(Runnable call) {
        // For example, setMinZoomPreference called before the map is ready adds a lambda here, and
        // onMapReady runs it after the camera replay.
        if (mapReady) {
            call.run();
        } else {
            pendingMapCalls.add(call);
        }
    }

    @Override
    public final void addAnnotation(MapAnnotation annotation) {
        Marker marker;
        if (annotation instanceof WaypointAnnotation) {
            marker = mapboxMap.addMarker(new MarkerOptions()
                    .position(annotation.getMapboxPosition())
                    .icon(iconFactory.fromResource(R.drawable.red_circle)));
        } else {
            marker = mapboxMap.addMarker(new MarkerOptions()
                    .position(annotation.getMapboxPosition())
                    .icon(annotation.getIcon()));
        }
        annotation.setMarker(marker);
        annotationsById.put(marker.getId(), annotation);
    }


    @Override
    public final void addPolyline(Polyline polyline) {
        // Before the map is ready the polyline is dropped without being queued, and no marker
        // handle is stored on it.
        if (mapboxMap != null) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(polyline.getMapboxCoordinates());

            // Each of colour, alpha and width falls back to its default constant separately, so a
            // wayfinding style may set only some of them.
            VenueWayfindingStyle wayfindingStyle = null;
            if (style != null) {
                wayfindingStyle = style.getWayfindingStyle();
            }

            if (polyline.getHighlighted()) {
                if (wayfindingStyle == null) {
                    polylineOptions.color(VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathStrokeColor)
                            .alpha(VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathAlpha)
                            .width(VMVenueStyleConstants.kDefaultStyleWayfindingPathMinStrokeWidth);
                } else {
                    polylineOptions.color(wayfindingStyle.getHighlightedPathStrokeColor() != null ? wayfindingStyle.getHighlightedPathStrokeColor() : VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathStrokeColor)
                            .alpha(wayfindingStyle.getHighlightedPathStrokeAlpha() != null ? wayfindingStyle.getHighlightedPathStrokeAlpha() : VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathAlpha)
                            .width(wayfindingStyle.getHighlightedPathStrokeWidth() == null ? VMVenueStyleConstants.kDefaultStyleWayfindingPathMinStrokeWidth : wayfindingStyle.getHighlightedPathStrokeWidth());
                }
            } else {
                if (wayfindingStyle == null) {
                    polylineOptions.color(VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathStrokeColor)
                            .alpha(VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathAlpha)
                            .width(VMVenueStyleConstants.kDefaultStyleWayfindingPathMinStrokeWidth);
                } else {
                    polylineOptions.color(wayfindingStyle.getHighlightedPathStrokeColor() == null ? VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathStrokeColor : wayfindingStyle.getHighlightedPathStrokeColor())
                            .alpha(wayfindingStyle.getHighlightedPathStrokeAlpha() == null ? VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathAlpha : wayfindingStyle.getHighlightedPathStrokeAlpha())
                            .width(wayfindingStyle.getHighlightedPathStrokeWidth() == null ? VMVenueStyleConstants.kDefaultStyleWayfindingPathMinStrokeWidth : wayfindingStyle.getHighlightedPathStrokeWidth());
                }
            }

            // Stores the created line on the polyline so removePolyline can remove it later.
            polyline.setPolyline(mapboxMap.addPolyline(polylineOptions));
        }
    }

    @Override
    public void applyLayerStyle(VenueLayerStyle style, final MapUnit unit) {
        if (!mapReady) {
            BaseLogger.logWarn(String.format(Locale.ENGLISH, "Cannot apply styles to map element %s until map is finished loading.", unit.getId()));
            return;
        }

        if (style.hasTextStyle()) {
            // removeStylesForUnit removes this layer by rebuilding the same id, so both formats must
            // stay identical.
            String customLabelLayerId = String.format("%s_%s_%s", "custom_label_style", unit.getId(), unit.getFloor().getId());
            SymbolLayer symbolLayer = null;
            Layer addedLayer = null;
            Layer referenceLayer = null;
            // find the label style matcher
            VenueStyleMatcher labelStyleMatcher = null;
            // floorStyleMatchers always holds a "labels" entry, so this lookup finds a matcher.
            for (VenueStyleMatcher matcher:  floorStyleMatchers) {
                if (matcher.getName().equals("labels")) {
                    labelStyleMatcher = matcher;
                    break;
                }
            }

            String floorId = unit.getFloor().getId();

            // An existing layer is restyled in place, so calling this twice for one unit does not
            // add a second layer.
            addedLayer = mapboxMap.getLayer(customLabelLayerId);

            if (addedLayer == null) {
                String commonTileSetId = String.format(Locale.ENGLISH, "floor_common_%s", floorId);
                // The common source exists only after addFloorCommonLayers ran for the floor;
                // without it the style is queued.
                Source commonSource = mapboxMap.getSource(commonTileSetId);
                if (commonSource != null) {
                    // add the custom layer above the floor's label layer
                    addedLayer = createLayer(labelStyleMatcher, customLabelLayerId, commonSource);
                    if (addedLayer != null) {
                        BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Creating custom layer %s for map element %s", addedLayer.getId(), unit.getId()));
                        symbolLayer = (SymbolLayer) addedLayer;
                        // Both conditions must hold, so the layer draws only the label features of
                        // this one unit out of the floor's common tiles.
                        Filter.Statement expression = all(
                                in(labelStyleMatcher.getKey(), labelStyleMatcher.getMatchList()),
                                eq("unit_id", unit.getId()));
                        // The tile layer is named after the floor id, the same scheme
                        // addFloorCommonLayers uses.
                        symbolLayer.setSourceLayer(floorId);
                        symbolLayer.setFilter(expression);

                        // The floor's own label layer is preferred as the anchor; the subclass
                        // hook is asked only when it is absent.
                        referenceLayer = mapboxMap.getLayer(String.format("floor_labels_%s", floorId));
                        if (referenceLayer == null) {
                            referenceLayer = getReferenceLayer(unit.getFloor());
                        }

                        if (referenceLayer != null) {
                            mapboxMap.addLayerAbove(symbolLayer, referenceLayer.getId());
                        } else {
                            BaseLogger.logInfo(String.format(Locale.ENGLISH, "Cannot apply styles for (layer id: %s) to map element %s, missing reference layer...will re-attempt to apply style when teh associated " +
                                    "floor is visible. If you see t his error after loading the floor,there may be an error.", customLabelLayerId, unit.getId()));
                            // reset added layer since it hasn't been added
                            addedLayer = null;
                        }
                    }
                } else {
                    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Cannot apply styles (layerId: %s) to map element %s, missing tile source %s...will re-attempt to apply style when the associated " +
                            "floor is visible, and therefore tile sources should have been created. If you see this error after loading the floor, there may be an error.", customLabelLayerId, unit.getId(), commonTileSetId));
                }
            }

            // The floor's label layer is passed as reference, so text, font, size, icon and halo
            // values the style leaves unset are copied from it.
            if (addedLayer != null) {
                applyStyleToLayer(style, addedLayer, String.format("floor_labels_%s", floorId));
            } else {
                addPendingUnitStyle(style, unit);
            }
        }
    }

    /**
     * For symbol layers each property is taken from the style, else from the reference layer, else
     * from the layer's current value, and set only when that gives a non-null value. Fill and line
     * layers ignore the reference and set only the colours or pattern the style provides.
     * Visibility is set from the style for these three layer types; other types are left
     * unchanged.
     */
    protected final void applyStyleToLayer(VenueLayerStyle style, Layer layer, String referenceLayerId) {
        // ensure that if a style property isn't set, then the one from the reference layer is used.
        // this supports usage for modifying label styles without having to reset each property

        if (layer instanceof FillLayer) {
            if (style.getFillColor() != null) {
                layer.setProperties(fillColor(style.getFillColor()));
            }

            if (style.getFillPattern() != null) {
                layer.setProperties(fillPattern(style.getFillPattern()));
            }

            layer.setProperties(visibility(style.getVisibility()));
        } else if (layer instanceof SymbolLayer) {

            SymbolLayer referenceSymbolLayer = null;
            if (referenceLayerId != null) {
                // The reference must be a symbol layer because of the cast; an id with no layer
                // gives null and the fallback goes straight to the layer's own values.
                referenceSymbolLayer = (SymbolLayer) mapboxMap.getLayer(referenceLayerId);
            }
            SymbolLayer symbolLayer = (SymbolLayer) layer;

            PropertyValue textValue = null;
            if (style.getTextValue() != null) {
                textValue = textField(style.getTextValue());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextField() != null) {
                textValue = referenceSymbolLayer.getTextField();
            } else {
                textValue = symbolLayer.getTextField();
            }
            if (textValue != null) {
                layer.setProperties(textValue);
            }

            PropertyValue fontColor = null;
            if (style.getFontColor() != null) {
                fontColor = textColor(style.getFontColor());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextColor() != null) {
                fontColor = referenceSymbolLayer.getTextColor();
            } else {
                fontColor = symbolLayer.getTextColor();
            }
            if (fontColor != null) {
                layer.setProperties(fontColor);
            }

            PropertyValue fontName = null;
            if (style.getFontName() != null) {
                fontName = textFont(new String[]{style.getFontName()});
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextFont() != null) {
                fontName = referenceSymbolLayer.getTextFont();
            } else {
                fontName = symbolLayer.getTextFont();
            }
            if (fontName != null) {
                layer.setProperties(fontName);
            }

            PropertyValue textSize = null;
            if (style.getFontSize() != null) {
                textSize = textSize(style.getFontSize());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextSize() != null) {
                textSize = referenceSymbolLayer.getTextSize();
            } else {
                textSize = symbolLayer.getTextSize();
            }
            if (textSize != null) {
                layer.setProperties(textSize);
            }

            PropertyValue iconName = null;
            if (style.getIconName() != null) {
                iconName = iconImage(style.getIconName());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getIconImage() != null) {
                iconName = referenceSymbolLayer.getIconImage();
            } else {
                iconName = symbolLayer.getIconImage();
            }
            if (iconName != null) {
                layer.setProperties(iconName);
            }

            PropertyValue fontStrokeColor = null;
            if (style.getFontStrokeColor() != null) {
                fontStrokeColor = textHaloColor(style.getFontStrokeColor());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextHaloColor() != null) {
                fontStrokeColor = referenceSymbolLayer.getTextHaloColor();
            } else {
                fontStrokeColor = symbolLayer.getTextHaloColor();

            }
            if (fontStrokeColor != null) {
                layer.setProperties(fontStrokeColor);
            }

            PropertyValue fontStrokeWidth = null;
            if (style.getFontStrokeWidth() != null) {
                fontStrokeWidth = textHaloWidth(style.getFontStrokeWidth());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextHaloWidth() != null) {
                fontStrokeWidth = referenceSymbolLayer.getTextHaloWidth();
            } else {
                fontStrokeWidth = symbolLayer.getTextHaloWidth();

            }
            if (fontStrokeWidth != null) {
                layer.setProperties(fontStrokeWidth);
            }

            PropertyValue maxTextWidth = null;
            if (style.getMaxTextWidth() != null) {
                maxTextWidth = textMaxWidth(style.getMaxTextWidth());
            } else if (!(referenceSymbolLayer == null) && referenceSymbolLayer.getTextMaxWidth() != null) {
                maxTextWidth = referenceSymbolLayer.getTextMaxWidth();
            } else {
                maxTextWidth = symbolLayer.getTextMaxWidth();

            }
            if (maxTextWidth != null) {
                layer.setProperties(maxTextWidth);
            }

            layer.setProperties(visibility(style.getVisibility()));
        } else if (layer instanceof LineLayer) {
            if (style.getLineColor() != null) {
                layer.setProperties(lineColor(style.getLineColor()));
            }
            layer.setProperties(visibility(style.getVisibility()));
        }
    }

    @Override
    public final void setVenueStyle(VenueStyle drawStyle) {
        style = drawStyle;
        if (mapReady) {
            applyStyle();
        } else {
            stylePending = true;
        }
    }

    /**
     * Works only for floors marked in floorVisibility. It adds a vector source
     * floor_common_<floorId>, then one symbol layer per floor matcher unless the venue style hides
     * it, each stacked above the previous one, starting above floorInfillLayer.
     */
    protected final void addFloorCommonLayers(BaseMapBuildingFloor floor, Layer floorInfillLayer) {
        String floorId = !floor.getId().isEmpty() ? floor.getId() : "";
        boolean hasFloorVisibility = (floorVisibility.get(floorId) == null ? false : floorVisibility.get(floorId));

        if (hasFloorVisibility) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Creating common style layers for floor: %s", floorId));

            String commonTileSetId = String.format(Locale.ENGLISH, "floor_common_%s", floorId);
            // For example, floor "F2" gets tiles from <tileBaseUrl>/F2/{z}_{x}_{y}.mvt, and the
            // layers floor_icons_F2 and floor_labels_F2 read from it.
            String commonTileUrl = String.format(Locale.ENGLISH, "%s/%s/%s", tileBaseUrl, floorId, "{z}_{x}_{y}.mvt");
            BaseLogger.logInfo(String.format(Locale.ENGLISH, "floor common url: %s", commonTileUrl));

            TileSet tileSet = new TileSet("tileset-labels", commonTileUrl);
            VectorSource floorCommonSource = createVectorSource(commonTileSetId, tileSet);
            mapboxMap.addSource(floorCommonSource);

            // stack the icon and label layers above the given layer
            for (VenueStyleMatcher s : floorStyleMatchers) {
                String layerId = String.format(Locale.ENGLISH, "floor_%s_%s", s.getName(), floorId);
                VenueLayerStyle style = this.style != null ? this.style.findStyleLayerForFloor(floor, layerId) : null;
                if (style != null) {
                    // A hidden layer is not created at all, so later lookups of that id by
                    // showFloorLayers or applyLayerStyle find nothing.
                    if (style.isHidden()) {
                        continue;
                    }
                }

                // Both floor matchers are icon or label types, which createLayer turns into symbol
                // layers, so this cast holds.
                SymbolLayer symbolLayer = (SymbolLayer) createLayer(s, layerId, floorCommonSource);
                BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Creating layer %s for matcher %s: %s", symbolLayer.getId(), s.getKey(), TextUtils.join(",", s.getMatchList())));
                symbolLayer.setSourceLayer(floorId);
                symbolLayer.setFilter(in(s.getKey(), s.getMatchList()));
                mapboxMap.addLayerAbove(symbolLayer, floorInfillLayer.getId());
                // Moving the anchor to the new layer keeps the layers in matcher order: labels
                // land above icons, both above the infill layer.
                floorInfillLayer = symbolLayer;
            }
        } else {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Missing style layers for floor, %s", floorId));
        }
    }

    @Override
    public void loadVenue(Map map, VenueStyle style, String venueId, Integer buildingNumber, List<MapBuildingFloor> buildingFloors, List<MapOutdoorBuildingFloor> outdoorFloors, String iconUrl, String fontUrl, String dataTilesUrl, String commonTilesUrl) {
        BaseLogger.logInfo(this.getClass().getSimpleName() + ": Begin: setupMap");

        fontBaseUrl = stripTrailingSlash(fontUrl);
        dataBaseUrl = stripTrailingSlash(dataTilesUrl);
        tileBaseUrl = stripTrailingSlash(commonTilesUrl);
        venueMap = map;
        this.style = style;
        this.buildingFloors = buildingFloors;
        this.outdoorFloors = outdoorFloors;

        // An absent font or icon URL falls back to the local unpacked copy, unpacking it first
        // when needed.
        fontBaseUrl = (fontUrl == null || fontUrl.isEmpty()) ? getFontsUrl() : fontUrl;
        iconBaseUrl = (iconUrl == null || iconUrl.isEmpty()) ? getIconsUrl() : iconUrl;

        // Default anchor for the generated local style, where the background layer is the bottom
        // layer.
        referenceLayerId = "background";

        // Remote mapbox styles do not carry the venue icons, so three bundled bitmaps are
        // registered under the icon class names; the reference becomes the topmost style layer
        // other than the annotation layer.
        if (this.styleUrl != null && this.styleUrl.contains("mapbox://")) {
            // load style images
            java.util.Map<String, Bitmap> imagesMap = new HashMap<>();
            Bitmap elevator = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_elevator_style_default);
            imagesMap.put("icon-elevator", elevator);
            Bitmap stairwell = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_stairwell_style_default);
            imagesMap.put("icon-stairwell", stairwell);
            Bitmap restroom = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_restroom_style_default);
            imagesMap.put("icon-restroom", restroom);
            addImages(imagesMap);

            // use the topmost layer that is not the annotation layer as reference
            List<Layer> layers = mapboxMap.getLayers();
            // Walks from the top down. For example, layers background, water, road-label and
            // com.mapbox.annotations.points give road-label as reference.
            for (int i = layers.size() - 1; i >= 0; i--) {
                Layer layer = layers.get(i);

                if (layer.getId().equalsIgnoreCase("com.mapbox.annotations.points")) {
                    continue;
                }

                referenceLayerId = layer.getId();
                break;
            }
        }
        BaseLogger.logInfo("Setting initial reference layer id: " + referenceLayerId);

        // background must be first layer drawn
        VenueLayerStyle backgroundStyle = null;
        if(this.style != null) {
            backgroundStyle = this.style.findStyleLayerWithId("background");
        }

        // An existing layer with this id is reused as is and must be a BackgroundLayer because of
        // the cast; otherwise one is created at index 0 with the style's fill colour or the
        // default colour.
        backgroundLayer = (BackgroundLayer) mapboxMap.getLayer("background");
        if (backgroundLayer == null) {
            // create it
            backgroundLayer = new BackgroundLayer("background");
            Integer color = backgroundStyle != null && backgroundStyle.getFillColor() != null ? backgroundStyle.getFillColor() : VMVenueStyleConstants.kDefaultStyleBackgroundColor;
            backgroundLayer.setProperties(PropertyFactory.backgroundColor(color));
            mapboxMap.addLayerAt(backgroundLayer, 0);
        }

        // stylePending is not reset here.
        if (stylePending) {
            applyStyle();
        }

        BaseLogger.logInfo(this.getClass().getSimpleName() + ": End: setupMap");
    }

    @Override
    public final void setMapUnit(MapUnit mapUnit) {
        // reset the room filter on the unit's floor
        if (mapUnit != null) {
            // For example, a unit of type OTHER selects the "other_rooms" matcher and the layer
            // floor_other_rooms_<floorId>; all other types use "rooms".
            String styleName = mapUnit.getType() == MapUnitType.OTHER ? "other_rooms" : "rooms";
            VenueStyleMatcher roomStyleMatcher = findMatcher(styleName);
            if (roomStyleMatcher != null) {
                String floorId = mapUnit.getFloor() != null ? mapUnit.getFloor().getId() : "";
                String layerId = String.format(Locale.ENGLISH, "floor_%s_%s", roomStyleMatcher.getName(), floorId);
                FillLayer layer = (FillLayer) mapboxMap.getLayer(layerId);
                layer.setFilter(in(roomStyleMatcher.getKey(), roomStyleMatcher.getMatchList()));
            }
        }

        selectedUnit = mapUnit;

        if (selectedUnitLayer != null) {
            mapboxMap.removeLayer(selectedUnitLayer.getId());
            selectedUnitLayer = null;
        }

        if (selectedUnit != null) {

            String floorId = selectedUnit.getFloor() != null ? selectedUnit.getFloor().getId() : "";

            boolean found = false;
            List<com.mapbox.mapboxsdk.style.sources.Source> sources = mapboxMap.getSources();
            for (com.mapbox.mapboxsdk.style.sources.Source s : sources) {
                // The floor's data tiles are found as a vector source whose id equals the floor
                // id; without one nothing is highlighted and a warning is logged.
                if (s.getId().equals(floorId) && s instanceof VectorSource) {
                    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Found tile source with id '%s'", floorId));

                    String layerId = String.format(Locale.ENGLISH, "floor_selected_unit_%s", floorId);
                    selectedUnitLayer = createFillLayer(layerId, s.getId());
                    selectedUnitLayer.setSourceLayer(s.getId());

                    VenueLayerStyle style = null;
                    if(this.style != null) {
                        style = this.style.findStyleLayerForFloor(selectedUnit.getFloor(), selectedUnitLayer.getId());
                    }
                    Integer fillColor = style != null ? style.getFillColor() : null;
                    String fillUri = style != null ? style.getFillPattern() : null;
                    // A fill colour wins over a pattern; with neither, the default selection
                    // colour is used.
                    if (fillColor != null) {
                        selectedUnitLayer.setProperties(fillColor(fillColor));
                    } else if (fillUri != null && !fillUri.isEmpty()) {
                        selectedUnitLayer.setProperties(fillPattern(fillUri));
                    } else {
                        selectedUnitLayer.setProperties(fillColor(VMVenueStyleConstants.kDefaultStyleSelectedUnitFillColor));
                    }

                    Filter.Statement f = all(
                            eq("floor_id", floorId),
                            eq("feature_id", selectedUnit.getId()));
                    selectedUnitLayer.setFilter(f);

                    // place the selected unit below the floor shadows, or else below the first symbol layer above the reference
                    Layer referenceLayer = findSymbolLayerAboveReference();
                    Layer shadowsLayer = mapboxMap.getLayer(String.format(Locale.ENGLISH, "floor_shadows_%s", floorId));
                    mapboxMap.addLayerBelow(selectedUnitLayer, shadowsLayer != null ? shadowsLayer.getId() : referenceLayer.getId());
                    found = true;
                    break;
                }
            }
            if (!found) {
                BaseLogger.logWarn(String.format(Locale.ENGLISH, "Could not find tile source with id '%s'", floorId));
            }
        }
    }

    /**
     * Change the center coordinate of the map. Before the map is ready the position is stored,
     * reported to the delegate, and applied once the map is ready.
     *
     * @param coord   Coordinate center for the map represented as an instance of geocoordinate
     * @param bearing New bearing for the map
     * @param zoom    New zoom for the map
     */
    @Override
    public final void moveCamera(com.fenterio.vmms.wayfinding.model.LatLng coord, double bearing, double zoom) {
        BaseLogger.logVerbose(String.format(Locale.ENGLISH, "NativeInterface: Setting map position to (%f,%f), with bearing (%f), zoom (%f), and pitch (%f)",
                coord.latitude, coord.longitude, bearing, zoom, 0.0));

        if (!mapReady) {
            // Store target and callback position
            pendingCenter = coord;
            pendingBearing = (float) bearing;
            pendingZoom = (float) zoom;
            pendingPitch = 0.0f;
            delegate.didChangeCameraPosition(coord, (float) zoom, (float) bearing, pendingPitch);
            return;
        }

        CameraPosition position = new CameraPosition.Builder()
                .target(new com.mapbox.mapboxsdk.geometry.LatLng(coord.latitude, coord.longitude))
                .zoom(zoom)
                .bearing(bearing)
                .build();
        mapboxMap.setCameraPosition(position);
    }

    /**
     * Change the center coordinate of the map, animation optional
     *
     * @param coord    Coordinate for map position
     * @param zoom     Zoom factor
     * @param bearing  Bearing
     * @param animated Specifies whether the change should be animated or done instantly
     */
    @Override
    public final void animateCamera(com.fenterio.vmms.wayfinding.model.LatLng coord, float zoom, float bearing, boolean animated) {
        // Uses mapboxMap without a ready check, so it must only be called after the map is ready.
        com.mapbox.mapboxsdk.geometry.LatLng position = new com.mapbox.mapboxsdk.geometry.LatLng(coord.latitude, coord.longitude);
        CameraPosition pos = new CameraPosition.Builder()
                .bearing(bearing)
                .target(position)
                .zoom(zoom)
                .build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(pos);
        if (animated)
            mapboxMap.animateCamera(cameraUpdate);
        else
            mapboxMap.moveCamera(cameraUpdate);
    }

    @Override
    public final void setBuildingFloors(List<MapBuildingFloor> floors) {
        List<MapBuildingFloor> oldValue = buildingFloors;
        this.buildingFloors = floors;
        if (mapReady) {
            updateFloorLayers(oldValue, buildingFloors);
        }
    }

    @Override
    public final List<MapBuildingFloor> getBuildingFloors() {
        return buildingFloors;
    }

    /**
     * Sets the minimum zoom preference of the map
     */
    @Override
    public final void setMinZoomPreference(final float minZoom) {
        // Queued through runWhenMapReady, so it may be called before the map exists.
        runWhenMapReady(() -> mapboxMap.setMinZoomPreference(minZoom));
    }

    @Override
    public final void removeAnnotation(MapAnnotation annotation) {
        if (mapboxMap != null && annotation.getMarker() != null) {
            mapboxMap.removeMarker(annotation.getMarker());
            annotationsById.remove(annotation.getMarker().getId());
        }
    }

    @Override
    public final void removePolyline(Polyline polyline) {
        if (mapboxMap != null && polyline.getPolyline() != null) {
            mapboxMap.removePolyline(polyline.getPolyline());
        }
    }

    /**
     * Keyed by floor id, then unit id, so a later style for the same unit replaces the queued one.
     * A unit whose floor id is null is not queued.
     */
    protected final void addPendingUnitStyle(VenueLayerStyle style, MapUnit unit) {
        String floorId = unit.getFloor().getId();
        if (floorId != null) {
            if (!pendingUnitStyles.containsKey(floorId)) {
                pendingUnitStyles.put(floorId, new HashMap<String, VenueLayerStyle>());
            }
            BaseLogger.logDebug(String.format("Adding pending style for map unit %s to floor %s", unit.getId(), floorId));
            pendingUnitStyles.get(floorId).put(unit.getId(), style);
        }
    }

    @Override
    public final void removeStylesForUnit(MapUnit mapUnit) {
        // Removes all custom styling applied to the given map element, if any
        if (!mapReady) {
            BaseLogger.logWarn(String.format(Locale.ENGLISH, "Cannot remove styles for map element %s until map is finished loading.", mapUnit.getId()));
            return;
        }

        String[] layerPrefixes = new String[]{"custom_shape_style", "custom_label_style", "custom_icon_style"};

        for (String type : layerPrefixes) {
            // get the style identifier
            String identifier = String.format(Locale.ENGLISH, "%s_%s_%s", type, mapUnit.getId(), mapUnit.getFloor().getId());
            Layer layerToRemove = mapboxMap.getLayer(identifier);
            if (layerToRemove != null) {
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing custom style for map element %s.", mapUnit.getId()));
                mapboxMap.removeLayer(layerToRemove);
            }
        }
    }

    @Override
    public final void setOutdoorFloors(List<MapOutdoorBuildingFloor> floors) {
        List<MapOutdoorBuildingFloor> oldValue = outdoorFloors;
        this.outdoorFloors = floors;
        if (mapReady) {
            updateFloorLayers(oldValue, outdoorFloors);
        }
    }

    @Override
    public final List<MapOutdoorBuildingFloor> getOutdoorFloors() {
        return outdoorFloors;
    }

    /**
     * Sets the maximum zoom preference of the map
     */
    @Override
    public final void setMaxZoomPreference(final float maxZoom) {
        // Queued through runWhenMapReady, so it may be called before the map exists.
        runWhenMapReady(() -> mapboxMap.setMaxZoomPreference(maxZoom));
    }

    /**
     * Outdoor floor layers get one shared opacity on their fill, text, icon, line or raster
     * values. Building floor layers are restyled from the venue style: fill layers also update
     * their outline layer, outlines_<fillLayerId>, with the style's outline colour, else the
     * fill's current colour, else the default colour, plus the same visibility.
     */
    public void applyFloorStyles(List<? extends BaseMapBuildingFloor> buildingFloors) {
        // outdoor floor layers are fully opaque only when floor 1 is among the given floors
        float floorOpacity = 0.5f;
        for (BaseMapBuildingFloor floor : buildingFloors) {
            // For example, floor numbers 2 and 3 give 0.5, while 1 and 2 give 1.0.
            if (floor.getFloorNumber() == 1) {
                floorOpacity = 1.0f;
                break;
            }
        }

        List<Layer> mapboxLayers = mapboxMap.getLayers();
        for (Layer layer : mapboxLayers) {
            // Outline layers are skipped in this pass because they are styled together with their
            // fill layer below.
            if (layer.getId().startsWith("outlines")) {
                continue;
            }

            for (BaseMapBuildingFloor floor : outdoorFloors) {
                if (layer.getId().endsWith(floor.getId())) {
                    if (layer instanceof FillLayer) {
                        ((FillLayer) layer).setProperties(fillOpacity(floorOpacity));
                    } else if (layer instanceof SymbolLayer) {
                        ((SymbolLayer) layer).setProperties(textOpacity(floorOpacity));
                        ((SymbolLayer) layer).setProperties(iconOpacity(floorOpacity));
                    } else if (layer instanceof LineLayer) {
                        ((LineLayer) layer).setProperties(lineOpacity(floorOpacity));
                    } else if (layer instanceof RasterLayer) {
                        ((RasterLayer) layer).setProperties(rasterOpacity(floorOpacity));
                    }
                }
            }

            for (BaseMapBuildingFloor floor : buildingFloors) {
                if (layer.getId().endsWith(floor.getId())) {
                    VenueLayerStyle style = null;
                    if(this.style != null) {
                        style = this.style.findStyleLayerForFloor(floor, layer.getId());
                    }

                    // Layers of a floor with no matching style entry are left as they are and only
                    // logged.
                    if (layer instanceof FillLayer && style != null) {
                        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Setting fill layer for %s to %s with visibilitiy %s", layer.getId(), ColorFormatter.toHexColor(style.getFillColor()), style.getVisibility()));
                        FillLayer fillLayer = (FillLayer) layer;
                        if (style.getFillColor() != null) {
                            fillLayer.setProperties(fillColor(style.getFillColor()));
                        }

                        if (style.getFillPattern() != null) {
                            fillLayer.setProperties(fillPattern(style.getFillPattern()));
                        }

                        String outlineSourceLayerId = String.format(Locale.ENGLISH, "%s_%s", "outlines", fillLayer.getId());
                        LineLayer outLineLayer = mapboxMap.getLayerAs(outlineSourceLayerId);
                        if (outLineLayer != null) {
                            PropertyValue outlineColor;
                            if (style.getOutlineColor() != null) {
                                outlineColor = lineColor(style.getOutlineColor());
                            } else if (!fillLayer.getFillColor().isNull()) {
                                outlineColor = fillLayer.getFillColor();
                            } else {
                                outlineColor = lineColor(VMVenueStyleConstants.kDefaultStyleOutlineColor);
                            }
                            outLineLayer.setProperties(outlineColor,
                                    visibility(style.getVisibility()));
                        }

                        fillLayer.setProperties(visibility(style.getVisibility()));
                    } else if (layer instanceof LineLayer && style != null) {
                        LineLayer lineLayer = (LineLayer) layer;
                        if (style.getLineColor() != null) {
                            lineLayer.setProperties(lineColor(style.getLineColor()));
                        }

                        lineLayer.setProperties(visibility(style.getVisibility()));
                    } else if (layer instanceof BackgroundLayer && style != null) {
                        BackgroundLayer backgroundLayer = (BackgroundLayer) layer;
                        if (style.getFillColor() != null) {
                            backgroundLayer.setProperties(backgroundColor(style.getFillColor()));
                        }
                    } else if (layer instanceof SymbolLayer && style != null) {

                        SymbolLayer symbolLayer = (SymbolLayer) layer;

                        if (style.getFontColor() != null) {
                            symbolLayer.setProperties(textColor(style.getFontColor()));
                        }

                        if (style.getFontSize() != null) {
                            symbolLayer.setProperties(textSize(style.getFontSize()));
                        }

                        if (style.getFontStrokeColor() != null) {
                            symbolLayer.setProperties(textHaloColor(style.getFontStrokeColor()));
                        }

                        if (style.getMaxTextWidth() != null) {
                            symbolLayer.setProperties(textMaxWidth(style.getMaxTextWidth()));
                        }

                        if (style.getFontStrokeWidth() != null) {
                            symbolLayer.setProperties(textHaloWidth(style.getFontStrokeWidth()));
                        }

                        if (style.getIconName() != null) {
                            symbolLayer.setProperties(iconImage(style.getIconName()));
                        }

                        if (style.getTextValue() != null) {
                            symbolLayer.setProperties(textField(style.getTextValue()));
                        }

                        if (style.getFontName() != null) {
                            symbolLayer.setProperties(textFont(new String[]{style.getFontName()}));
                        }

                        symbolLayer.setProperties(visibility(style.getVisibility()));

                    } else {
                        // Logs only for layers whose id also starts with the floor id.
                        if (layer.getId().startsWith(floor.getId())) {
                            BaseLogger.logDebug(String.format(Locale.ENGLISH, "No venue style defined for map layer: '%s'", layer.getId()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Get the camera bearing
     * @return bearing, or null when there is no camera position
     */
    @Override
    public final Double getBearing() {
        // Needs a ready map; returns null instead of throwing when the camera has no position.
        if (mapboxMap.getCameraPosition() != null)
            return mapboxMap.getCameraPosition().bearing;
        else
            return null;
    }

    /**
     * For each given floor with queued styles, calls applyLayerStyle per unit id. A unit that
     * still cannot get its layer is queued again by applyLayerStyle under the same keys.
     */
    protected void applyPendingStyles(List<? extends BaseMapBuildingFloor> floors) {                // Check to see if there are pending styles to be applied to the floor
        for (BaseMapBuildingFloor floor : floors) {
            if (pendingUnitStyles.containsKey(floor.getId())) {
                for (java.util.Map.Entry<String, VenueLayerStyle> entry : pendingUnitStyles.get(floor.getId()).entrySet()) {
                    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Applying pending style for map unit %s", entry.getKey()));
                    // The unit is looked up on the floor by its id, the key used by
                    // addPendingUnitStyle.
                    applyLayerStyle(entry.getValue(), floor.getMapUnit(entry.getKey()));
                }
            }
        }
    }

    /**
     * Get the map width
     * @return map width in dp
     */
    @Override
    public final Integer getMapWidth() {
        // Needs a ready map; the pixel width is converted with pixelsToDp, so it depends on xdpi.
        return pixelsToDp((int)mapboxMap.getWidth());
    }

    /**
     * Get the map height
     * @return map height in dp
     */
    @Override
    public final Integer getMapHeight() {
        // Same conversion as getMapWidth, applied to the height.
        return pixelsToDp((int)mapboxMap.getHeight());
    }

    @Override
    public final void clearStyle() {
        BaseLogger.logDebug(String.format("Clearing current map style"));

        String commonLayerPrefix = "";
        // With no building floors, or an empty first id, the key is "", and only an entry with
        // that key is removed.
        if (!buildingFloors.isEmpty() && buildingFloors.get(0) != null && !buildingFloors.get(0).getId().isEmpty()) {
            commonLayerPrefix = buildingFloors.get(0).getId();
        }
        List<String> containerLayerIds = new ArrayList<String>();

        for (String buildingId : venueMap.getBuildings().keySet()) {
            containerLayerIds.add(String.format(Locale.ENGLISH, "building_outlines_%s", buildingId.isEmpty() ? MapView.DEFAULT_BUILDING_ID : buildingId));
        }

        for (java.util.Map.Entry<String, MapBuilding> entry : venueMap.getBuildings().entrySet()) {
            MapBuilding building = entry.getValue();
            containerLayerIds.add(String.format(Locale.ENGLISH, "building_outlines_%s", building != null && !building.getId().isEmpty() ? building.getId() : MapView.DEFAULT_BUILDING_ID));
        }

        List<Layer> layers = mapboxMap.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layer.getId().startsWith("com.mapbox") || layer instanceof BackgroundLayer) {
                continue;
            }
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing style layer from map '%s'", layer.getId()));
            mapboxMap.removeLayer(layer);
        }

        // Sources are removed after all layers, so no remaining venue layer still refers to a
        // source being removed.
        List<Source> sources = mapboxMap.getSources();
        for (int i = sources.size() - 1; i >= 0; i--) {
            Source source = sources.get(i);
            if (source.getId().startsWith("com.mapbox")) {
                continue;
            }
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing style source '%s'", source.getId()));
            mapboxMap.removeSource(source);
        }

        if (floorVisibility.containsKey(commonLayerPrefix)) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing style layers for floor '%s'", commonLayerPrefix));
            floorVisibility.remove(commonLayerPrefix);
        }
    }

    @Override
    public final void onResume() {
        mapboxMapView.onResume();
    }

    @Override
    public final void onStart() {
        mapboxMapView.onStart();
    }

    @Override
    public final void onStop() {
        mapboxMapView.onStop();
    }

    @Override
    public final void onPause() {
        mapboxMapView.onPause();
    }

    @Override
    public final void onLowMemory() {
        mapboxMapView.onLowMemory();
    }

    @Override
    public final void onDestroy() {
        mapboxMapView.onDestroy();
    }

    @Override
    public final VenueStyle getVenueStyle() {
        return style;
    }

    @Override
    public final float getMaxZoomLevel() {
        return (float) mapboxMap.getMaxZoomLevel();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    // returns the first non-Mapbox symbol layer above the reference layer
    public final Layer findSymbolLayerAboveReference() {
        Boolean pastReference = false;
        List<Layer> layers = mapboxMap.getLayers();
        for (Layer l : layers) {
            if (l.getId().equals(referenceLayerId)) {
                pastReference = true;
                continue;
            }

            if (pastReference) {
                if (l instanceof SymbolLayer && !l.getId().startsWith("com.mapbox")) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Null until the map is ready.
     */
    public final MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /**
     * Fetches the factory from context on each call instead of returning the field set in
     * attachTo.
     */
    public final IconFactory getIconFactory() {
        return IconFactory.getInstance(context);
    }

    /**
     * Called from setVenueStyle when the map is ready and from loadVenue when a style arrived
     * earlier.
     */
    protected abstract void applyStyle();

    /**
     * For each building with a centre location, adds a one-point GeoJSON source
     * building_common_<id> carrying the building-label class and name, then label layers from
     * buildingStyleMatchers. They are placed above the first symbol layer above the reference,
     * else above that building's outline layer, else on top of the map.
     */
    protected final void addBuildingLayers() {

        for (java.util.Map.Entry<String, MapBuilding> entry : venueMap.getBuildings().entrySet()) {
            // A null or empty map key becomes "", so the source and layer ids end in an empty
            // suffix.
            String buildingId = entry.getKey() != null && !entry.getKey().isEmpty() ? entry.getKey() : "";
            MapBuilding building = entry.getValue();
            if (building != null && building.getCenterLocation() != null) {
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Creating common style layers for building: %s", buildingId));
                String buildingSourceId = String.format(Locale.ENGLISH, "building_common_%s", buildingId);

                com.fenterio.vmms.wayfinding.model.LatLng buildingLocation = building.getCenterLocation();
                // GeoJSON coordinates are longitude first, so a centre at latitude 52.1 and
                // longitude 4.3 becomes the point [4.3, 52.1].
                Feature f = Feature.fromGeometry(Point.fromCoordinates(new double[] {buildingLocation.longitude, buildingLocation.latitude}));
                JsonObject jsonProperties = new JsonObject();
                jsonProperties.addProperty("class", "building-label");
                jsonProperties.addProperty("name", building.getName());

                f.setId(buildingId);
                f.setProperties(jsonProperties);
                GeoJsonSource tileSource = new GeoJsonSource(buildingSourceId, f);
                BaseLogger.logDebug("Tile source feature for " + buildingId + " is " + f.toJson());
                mapboxMap.addSource(tileSource);

                Layer referenceLayer = findSymbolLayerAboveReference();
                if (referenceLayer == null) {
                    // The fallback anchor is built from the building object's id rather than the
                    // map key used for the other ids.
                    referenceLayer = mapboxMap.getLayer(String.format("%s_building_outlines_%s", "outlines", building.getId()));
                }

                for (VenueStyleMatcher s : buildingStyleMatchers) {
                    String buildingLayerId = String.format(Locale.ENGLISH, "building_%s_%s", s.getName(), buildingId);
                    VenueLayerStyle style = null;
                    if(this.style != null) {
                        style = this.style.findStyleLayerForBuilding(building, buildingLayerId);
                    }
                    if(style != null) {
                        if (style.isHidden()) {
                            continue;
                        }
                    }

                    Layer buildingLayer = createLayer(s, buildingLayerId, tileSource);
                    if (buildingLayer != null) {
                        BaseLogger.logVerbose("Creating layer " + buildingLayer.getId());
                        if (buildingLayer instanceof SymbolLayer) {
                            SymbolLayer symbolLayer = (SymbolLayer) buildingLayer;
                            symbolLayer.setSourceLayer(buildingId);
                            symbolLayer.setFilter(in(s.getKey(), s.getMatchList()));
                            symbolLayer.setProperties(visibility(Property.VISIBLE));
                            if (referenceLayer == null) {
                                mapboxMap.addLayer(symbolLayer);
                            } else {
                                mapboxMap.addLayerAbove(symbolLayer, referenceLayer.getId());
                            }
                            // Each new label layer becomes the anchor for the next one, so the
                            // layers stack in matcher order.
                            referenceLayer = buildingLayer;
                        }
                    }
                }
            } else {
                BaseLogger.logWarn("Cannot add building layers for " + buildingId + " because center location is invalid.");
            }
        }
    }

    // show /hide building label depending on if a floor for the building is visible

    protected void updateBuildingVisibility() {
        // Collects the id of the building owning each floor in buildingFloors; each building's
        // label layers are then restyled from the venue style and get a visibility chosen by
        // whether the building is in that set.
        java.util.Map<String, Boolean> buildingVisibility = new HashMap<>();
        // collect the buildings that have a visible floor
        for (MapBuildingFloor floor : buildingFloors) {
            String buildingId = floor.getMapBuilding().getId();
            if (!buildingVisibility.containsKey(buildingId)) {
                buildingVisibility.put(buildingId, true);
            }
        }

        for (java.util.Map.Entry<String, MapBuilding> entry : venueMap.getBuildings().entrySet()) {
            String buildingId = entry.getKey();
            MapBuilding building = entry.getValue();

            boolean visible = buildingVisibility.containsKey(buildingId);
            for (VenueStyleMatcher s : buildingStyleMatchers) {

                String buildingLayerId = String.format(Locale.ENGLISH, "building_%s_%s", s.getName(), buildingId);
                Layer buildingLayer = mapboxMap.getLayer(buildingLayerId);
                if (buildingLayer != null) {
                    VenueLayerStyle style = null;
                    if(this.style != null) {
                        style = this.style.findStyleLayerForBuilding(building, buildingLayerId);
                    }
                    if(style != null) {
                        // No reference layer is passed, so unset style properties keep the layer's
                        // current values.
                        applyStyleToLayer(style, buildingLayer, null);
                    }
                    buildingLayer.setProperties(visibility(visible ? Property.NONE : Property.VISIBLE));
                    BaseLogger.logDebug("Setting layer " + buildingLayer.getId() + " to visible = " + buildingLayer.getVisibility());
                }
            }
        }
    }
}
