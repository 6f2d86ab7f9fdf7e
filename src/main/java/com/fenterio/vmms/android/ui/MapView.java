package com.fenterio.vmms.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SizeF;
import android.widget.FrameLayout;

import com.fenterio.vmms.android.R;
import com.fenterio.vmms.android.map.layers.VenueMapView;
import com.fenterio.vmms.android.annotations.MapAnnotation;
import com.fenterio.vmms.android.annotations.Polyline;
import com.fenterio.vmms.android.interfaces.MapViewDelegate;
import com.fenterio.vmms.android.model.Styling.VenueLayerStyle;
import com.fenterio.vmms.android.model.Styling.VenueStyle;
import com.fenterio.vmms.util.WalkingPathOverlayUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuilding;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * User interface class for the map control that displays a Map Building Floor.
 * The rendering is done by the native map interface that each subclass creates.
 */
public abstract class MapView extends FrameLayout {
    private MapViewDelegate delegate;
    private String venueId;
    private Integer currentBuilding;
    private Map map;
    /**
     * Defaults to true. The constructor replaces it with the useEmbeddedMap XML attribute, but
     * only when attributes are given.
     */
    private boolean usingEmbeddedMap = true;
    /**
     * The zoom limits start at 1 and 21. Each setter stores the new value and also passes it to
     * the map interface.
     */
    private float minZoom = 1.0f;
    private float maxZoom = 21.0f;
    protected Context context; // Context this view was created with
    private VenueMapView mapInterface;
    private VenueStyle style;

    /**
     * These ids are looked up by the three-argument setupMap to pick the indoor building and the
     * outdoor building it shows.
     */
    public static final String DEFAULT_BUILDING_ID = "building_1";
    public static final String DEFAULT_OUTDOOR_BUILDING_ID = "venue_outdoors";

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. The map interface is created and attached before this
     * returns, so createNativeMapInterface in a subclass runs before that subclass's field
     * initializers and constructor body.
     */
    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: ctor");
        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: initialize");

        this.context = context;
        String accessToken = null;
        // Without XML attributes, as with the one-argument constructor, no access token is read
        // and createNativeMapInterface receives null.
        if (attrs != null) {

            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MapView);

            this.usingEmbeddedMap = attributeArray.getBoolean(R.styleable.MapView_useEmbeddedMap, true);
            accessToken = attributeArray.getString(R.styleable.MapView_mapboxApiKey);
            // Both attribute values are read before the TypedArray is recycled; it must not be
            // used afterwards.
            attributeArray.recycle();
        }

        BaseLogger.logInfo("Initializing MapView, embedded = " + isUsingEmbeddedMap());
        // This is a virtual call from the constructor, so subclass fields are still at their
        // defaults while it runs.
        mapInterface = createNativeMapInterface(accessToken);
        mapInterface.attachTo(context, this);

        BaseLogger.logInfo(getClass().getSimpleName() + ": End: initialize");
        BaseLogger.logInfo(getClass().getSimpleName() + ": End: ctor");
    }

    /**
     * Static initialization hook for the map library; currently it only logs.
     */
    public static void init(Context context) {
        BaseLogger.logInfo(MapView.class.getSimpleName() + ": Begin: init");
        BaseLogger.logInfo(MapView.class.getSimpleName() + ": End: init");

    }

    /**
     * Adds the given marker annotation to the map.
     */
    public void addMarker(MapAnnotation marker) {
        mapInterface.addAnnotation(marker);
    }

    public void addPolyline(com.fenterio.vmms.android.annotations.Polyline line) {
        mapInterface.addPolyline(line);
    }


    /**
     * Call to apply the current style.
     */
    protected abstract void applyStyle();

    public void clearTileCache() {
        BaseLogger.logInfo("MapView clearTileCache called.");

        mapInterface.clearStyle();
    }


    /**
     * Instantiates the class-specific native map interface.
     */
    protected abstract VenueMapView createNativeMapInterface(String accessToken);

    /**
     * Moves camera to the center of the floor provided by selectedFloor (Should be within viewSize bounds) and
     * performs a zoomOffset on the zoom value. (So 1 for one zoom larger, 2 for two zooms larger...etc -1 for one zoom smaller, etc)
     */
    public void fixCameraToFloor(BaseMapBuildingFloor selectedFloor, SizeF viewSize, float zoomOffset, boolean rotateToBearing) {
        LatLngBounds bounds = WalkingPathOverlayUtil.boundsForFloor(selectedFloor);

        // The center is the mean of the corners; for example, latitudes 10 and 20 give 15.
        double centerLat = (bounds.northeast.latitude + bounds.southwest.latitude)/2.0;
        double centerLng = (bounds.northeast.longitude + bounds.southwest.longitude)/2.0;

        LatLng center = new LatLng(centerLat, centerLng);

        //Use the current bearing when rotating to it, otherwise the map's initial bearing
        Double centerBearing = this.getMapInterface().getBearing();
        // map must already be set, through setMap or setupMap, because it is dereferenced whenever
        // this falls back to the initial bearing.
        double bearing = (rotateToBearing && centerBearing != null) ? centerBearing : map.getInitialBearing();

        // Both corners are rotated about the center by the chosen bearing, so the fitted zoom
        // allows for the turned footprint.
        LatLngBounds rotatedBounds = new LatLngBounds(WalkingPathOverlayUtil.rotateCoordinate(bounds.northeast, center, bearing), WalkingPathOverlayUtil.rotateCoordinate(bounds.southwest, center, bearing));

        // The view size is truncated to whole pixels before the zoom is fitted.
        double zoom = WalkingPathOverlayUtil.getBoundsZoomLevel(rotateToBearing ? rotatedBounds : bounds, (int)viewSize.getWidth(), (int)viewSize.getHeight());

        BaseLogger.logInfo("Calculated new zoom to be: " + zoom + ", constrained to size: " + viewSize);
        // The offset is added after fitting, so a fitted zoom of 17.5 with an offset of 1 animates
        // to 18.5.
        getMapInterface().animateCamera(center, (float)(zoom + zoomOffset), (float)bearing, true);
    }


    /**
     * Returns the building floors that are currently active.
     */
    public List<MapBuildingFloor> getActiveIndoorFloors() {
        return mapInterface.getBuildingFloors();
    }

    /**
     * Returns the outdoor floors that are currently active.
     */
    public List<MapOutdoorBuildingFloor> getActiveOutdoorFloors() {
        return mapInterface.getOutdoorFloors();
    }

    public Integer getCurrentBuilding() {
        return currentBuilding;
    }

    /**
     * @return the first currently active floor.
     */
    public MapBuildingFloor getCurrentFloor() {
        // Returns null both for a null list and for an empty one. Each call to the getter asks the
        // map interface again.
        if (getActiveIndoorFloors() == null || getActiveIndoorFloors().isEmpty()) {
            return null;
        }
        return getActiveIndoorFloors().get(0);
    }

    /**
     * @return the first currently active outdoor floor.
     */
    public MapOutdoorBuildingFloor getCurrentOutdoorFloor() {
        // Same rule as getCurrentFloor: a null or empty list gives null, otherwise the first
        // entry.
        if (getActiveOutdoorFloors() == null || getActiveOutdoorFloors().isEmpty()) {
            return null;
        }
        return getActiveOutdoorFloors().get(0);
    }

    /**
     * Returns the layer used as insertion point for custom layers of the floor; none by default.
     */
    protected Layer getCustomLayerInsertionPointForFloor(BaseMapBuildingFloor floor) {
        return null;
    }


    public MapViewDelegate getDelegate() {
        return delegate;
    }

    public Map getMap() {
        return map;
    }

    public VenueMapView getMapInterface() {
        return mapInterface;
    }

    public float getMaxZoom() {
        return maxZoom;
    }


    public float getMinZoom() {
        return minZoom;
    }

    public MapUnit getSelectedUnit() {
        return mapInterface.getMapUnit();
    }

    public VenueStyle getStyle() {
        return style;
    }

    public String getVenueId() {
        return venueId;
    }

    public boolean isUsingEmbeddedMap() {
        return usingEmbeddedMap;
    }

    public void onCreate(Bundle savedInstanceState, MapViewDelegate delegate) {
        onCreate(savedInstanceState, delegate, null);
    }

    /**
     * Initializes the map interface with the savedInstanceState, the delegate and an optional custom style URL.
     */
    public void onCreate(Bundle savedInstanceState, MapViewDelegate delegate, String customStyleUrl) {
        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: onCreate");
        this.delegate = delegate;
        mapInterface.initialize(savedInstanceState, customStyleUrl, delegate);
        BaseLogger.logInfo(getClass().getSimpleName() + ": End: onCreate");
    }

    public void onDestroy() {
        mapInterface.onDestroy();
    }

    public void onLowMemory() {
        mapInterface.onLowMemory();
    }

    public void onPause() {
        mapInterface.onPause();
    }

    public void onResume() {
        mapInterface.onResume();
    }

    /**
     * To be called around when all the other lifecycle things are called in the recipient of this view
     */
    public void onSaveInstanceState(Bundle outState) {
        mapInterface.onSaveInstanceState(outState);
    }

    public void onStart() {
        mapInterface.onStart();
    }

    public void onStop() {
        mapInterface.onStop();
    }

    /**
     * Removes the given marker annotation.
     */
    public void removeMarker(MapAnnotation marker) {

        mapInterface.removeAnnotation(marker);
    }

    public void removePolyline(com.fenterio.vmms.android.annotations.Polyline line) {
        mapInterface.removePolyline(line);
    }


    /**
     * Removes any special style for the given unit.
     */
    public void removeStyleForMapUnit(MapUnit unit) {
        mapInterface.removeStylesForUnit(unit);
    }

    /**
     * Sets the "active" floors for the map.
     */
    public void setActiveIndoorFloors(List<MapBuildingFloor> buildingFloors) {
        mapInterface.setBuildingFloors(buildingFloors);
    }

    /**
     * Sets the "active" outdoor floors for the map.
     */
    public void setActiveOutdoorFloors(List<MapOutdoorBuildingFloor> buildingFloors) {
        mapInterface.setOutdoorFloors(buildingFloors);
    }

    public void setBackgroundAlpha(float alpha) { mapInterface.setBackgroundOpacity(alpha); }

    public void setCurrentBuilding(Integer currentBuilding) { this.currentBuilding = currentBuilding; }

    /**
     * Replaces every active floor with this single floor. Arrays.asList gives a fixed-size list.
     */
    public void setCurrentFloor(MapBuildingFloor floor) {
        this.mapInterface.setBuildingFloors(Arrays.asList(floor));
    }

    /**
     * Replaces every active outdoor floor with this single floor, in a fixed-size list.
     */
    public void setCurrentOutdoorFloor(MapOutdoorBuildingFloor floor) {
        this.mapInterface.setOutdoorFloors(Arrays.asList(floor));
    }

    public void setDelegate(MapViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Moves the map to the center coordinates, at bearing and at zoom level
     */
    public void setMapPosition(LatLng center, double bearing, double zoom) {
        mapInterface.moveCamera(center, bearing, zoom);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        mapInterface.setMaxZoomPreference(maxZoom);

    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        mapInterface.setMinZoomPreference(minZoom);
    }

    public void setSelectedUnit(MapUnit unit) {
        mapInterface.setMapUnit(unit);

    }

    public void setStyle(VenueStyle style) {
        this.style = style;
        mapInterface.setVenueStyle(style);

    }

    /**
     * Applies the given layer style to the provided map unit.
     */
    public void setStyleForMapUnit(VenueLayerStyle unitStyle, MapUnit mapUnit) {

        mapInterface.applyLayerStyle(unitStyle, mapUnit);
    }

    public void setUsingEmbeddedMap(boolean usingEmbeddedMap) {
        this.usingEmbeddedMap = usingEmbeddedMap;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    /**
     * Sets up the map with a single indoor and a single outdoor floor.
     */
    public void setupMap(Map map,
                         VenueStyle style,
                         String venueId,
                         Integer buildingNumber,
                         MapBuildingFloor floor,
                         MapOutdoorBuildingFloor outdoorFloor,
                         String iconUrl,
                         String fontUrl,
                         String dataTilesUrl,
                         String commonTilesUrl) {
        // Wraps each floor in a one-element list. A null floor gives a list that holds null, not
        // an empty list. The double-brace form creates anonymous ArrayList subclasses that keep a
        // reference to this view.
        setupMap(map,
                 style,
                 venueId,
                 buildingNumber,
                 new ArrayList<MapBuildingFloor>(){{ add(floor); }},
                 new ArrayList<MapOutdoorBuildingFloor>(){{ add(outdoorFloor); }},
                 iconUrl,
                 fontUrl,
                 dataTilesUrl,
                 commonTilesUrl);
    }

    /**
     * Stores the venue data, loads it into the map interface and notifies the delegate.
     */
    public void setupMap(Map map,
                         VenueStyle style,
                         String venueId,
                         Integer buildingNumber,
                         List<MapBuildingFloor> floors,
                         List<MapOutdoorBuildingFloor> outdoorFloors,
                         String iconUrl,
                         String fontUrl,
                         String dataTilesUrl,
                         String commonTilesUrl) {

        BaseLogger.logInfo(getClass().getSimpleName() + ": Begin: setupMap");

        // The venue fields are stored before loadVenue runs, so the getters already report the new
        // venue during loading.
        this.map = map;
        this.venueId = venueId;
        this.currentBuilding = buildingNumber;

        this.style = style;
        // The venue loads once the native map is ready too, whichever of the two comes last.
        // delegate must be set by onCreate or setDelegate by then, or this throws a
        // NullPointerException. The delegate is told as soon as loadVenue returns.
        mapInterface.runWhenMapReady(() -> {
            mapInterface.loadVenue(map, style, venueId, buildingNumber, floors, outdoorFloors, iconUrl, fontUrl, dataTilesUrl, commonTilesUrl);
            delegate.didFinishLoadingMapView(this);
        });

        BaseLogger.logInfo(getClass().getSimpleName() + ": End: setupMap");
    }

    /**
     * Sets up the map with the lowest non-negative floor of the default building and of the default outdoor building.
     */
    public void setupMap(Map map, String venueId, String baseUrl) {
        // A baseUrl of "tiles" gives "tiles/vector_tiles" and "tiles/vector_common"; a trailing
        // slash in baseUrl leads to a double slash.
        String dataTilesUrl = String.format(Locale.ENGLISH, "%s/%s", baseUrl, "vector_tiles");
        String commonTilesUrl = String.format(Locale.ENGLISH, "%s/%s", baseUrl, "vector_common");
        List<MapBuildingFloor> floors = new ArrayList<>(1);
        List<MapOutdoorBuildingFloor> outdoorFloors = new ArrayList<>(1);
        MapBuilding building = map.getBuildingWithId(DEFAULT_BUILDING_ID);
        MapOutdoorBuilding outdoorBuilding = map.getOutdoorBuildingWithId(DEFAULT_OUTDOOR_BUILDING_ID);

        // Either list stays empty when its default building is missing or has no floors.
        if (building != null) {
            MapBuildingFloor lowestFloor = null;
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                if (lowestFloor == null || (floor.getFloorNumber() >= 0 && (lowestFloor.getFloorNumber() < 0 || floor.getFloorNumber() < lowestFloor.getFloorNumber()))) {
                    lowestFloor = (MapBuildingFloor)floor;
                }
            }
            if (lowestFloor != null) { floors.add(lowestFloor); }
        }

        if (outdoorBuilding != null) {
            MapOutdoorBuildingFloor lowestFloor = null;
            for (BaseMapBuildingFloor floor: outdoorBuilding.getFloors().values()) {
                if (lowestFloor == null || (floor.getFloorNumber() >= 0 && (lowestFloor.getFloorNumber() < 0 || floor.getFloorNumber() < lowestFloor.getFloorNumber()))) {
                    lowestFloor = (MapOutdoorBuildingFloor)floor;
                }
            }
            if (lowestFloor != null) { outdoorFloors.add(lowestFloor); }
        }
        // The style, icon URL and font URL are passed as null, and the building number is fixed at 1.
        // The two derived URLs go into the data tiles URL and common tiles URL parameters.
        setupMap(map, null, venueId, 1, floors, outdoorFloors, null, null, dataTilesUrl, commonTilesUrl);
    }
}
