/*
 * Draws a walking route on a Mapbox-backed map and keeps it in step with the floors being shown.
 * setWaypathAndDirections turns each walking step into GeoJSON line, arrow and arrow-outline
 * features in one "waypath" source, and collects start, end and floor-change point annotations in
 * currentMarkers. onSegmentSelected builds a second, highlighted feature set for one segment in an
 * "active_waypath" source, adds landmark annotations, and stacks its layers above the full path.
 * togglePathForFloors shows only markers and polylines whose floor id is in the requested set,
 * filters all six style layers by floor id and re-stacks them below a reference symbol layer. The
 * layer fields are set only when each source is first created, so the full path must be drawn
 * before a segment is selected for the highlight layers to be placed.
 */
package com.fenterio.vmms.android.ui.wayfinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenterio.vmms.android.R;
import com.fenterio.vmms.android.annotations.FloorChangePointAnnotation;
import com.fenterio.vmms.android.annotations.LandmarkAnnotation;
import com.fenterio.vmms.android.annotations.PointAnnotation;
import com.fenterio.vmms.android.annotations.Polyline;
import com.fenterio.vmms.android.map.layers.BaseMapController;
import com.fenterio.vmms.android.map.styling.WaypathRenderer;
import com.fenterio.vmms.android.model.Styling.VMVenueStyleConstants;
import com.fenterio.vmms.android.model.Styling.VenueWayfindingStyle;
import com.fenterio.vmms.android.ui.MapView;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.MapDirectionStepList;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathFloorChangeSegment;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Filter;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VectorWalkingPathOverlay extends BaseWalkingPathOverlay {

    /**
     * Fallback label prefix for the marker at the end of the walking segment that comes right
     * before a floor change. It is used only when the delegate supplies no image.
     */
    protected static final String DEFAULT_CONTINUE_TO_NEXT_FLOOR_TEXT = "Continue to:";
    /**
     * Fallback label prefix for the marker placed on a floor-change segment itself. It is paired
     * with the name of the floor of that segment's first waypoint.
     */
    protected static final String DEFAULT_GO_TO_PREVIOUS_FLOOR_TEXT = "Previously:";

    /**
     * Assigned only when the "waypath" source is first created. Later draws reuse it through
     * setGeoJson instead of building new layers.
     */
    private GeoJsonSource waypathSource;
    private GeoJsonSource activeWaypathSource;
    /**
     * The full path and the highlighted path each have three layers, in the order base line, arrow
     * fill and arrow outline. This matches indices 0, 1 and 2 of the list returned by
     * WaypathRenderer.buildWaypathLayers.
     */
    private LineLayer waypathBaseLayer;
    private FillLayer waypathArrowLayer;
    private LineLayer waypathArrowOutlineLayer;
    private LineLayer activeWaypathBaseLayer;
    private FillLayer activeWaypathArrowLayer;
    private LineLayer activeWaypathArrowOutlineLayer;

    private MapView mapView;

    /**
     * Holds every point annotation built here: start and end pins and floor-change markers.
     * Building a marker does not put it on the map. togglePathForFloors adds or removes each one
     * by floor id, and removeMarkersAndPaths empties the list.
     */
    private List<PointAnnotation> currentMarkers;
    private List<Polyline> polylines;
    private IconFactory iconFactory;

    /**
     * iconFactory is fetched only when the map interface is a BaseMapController. Otherwise it
     * stays null, and every marker builder below depends on it.
     */
    public VectorWalkingPathOverlay(MapView mapView) {
        super();
        this.mapView = mapView;
        this.mapInterface = mapView.getMapInterface();
        currentMarkers = new ArrayList<>();
        polylines = new ArrayList<>();
        if(this.mapInterface instanceof BaseMapController) {
            iconFactory = ((BaseMapController) mapInterface).getIconFactory();
        }
    }

    /**
     * Renders the floor-change view layout to a bitmap for use as a marker icon. The height is
     * fixed at 55 dp converted to pixels (110 px at density 2.0), and the width is whatever the
     * view measures for its text.
     */
    private Bitmap createFloorChangeBitmap(String prefix, String nextFloorName) {
        LayoutInflater mInflater = (LayoutInflater) mapInterface.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_floor_change, null);
        TextView descriptionText = view.findViewById(R.id.tvFloorChangeDirection);
        TextView nextFloorText = view.findViewById(R.id.tvNextFloor);
        descriptionText.setText(prefix);
        nextFloorText.setText(nextFloorName);
        int widthSpec = 0;
        int heightSpec = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, mapInterface.getContext().getResources().getDisplayMetrics());
        view.measure(widthSpec, heightSpec);
        // Layout must run after measure so that the view has a size before it is drawn. The bitmap
        // is created with the same width and height.
        view.layout(0, 0, view.getMeasuredWidth(), heightSpec);
        view.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), heightSpec,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The background drawable is drawn before the view so that the view's content ends up on
        // top.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Builds a start or end pin using the bundled drawable and records it in currentMarkers
     * without adding it to the map. An empty floor id only causes a warning, and the marker is
     * still built.
     */
    private PointAnnotation createWaypointMarker(Waypoint waypoint, boolean isStarting) {
        int iconId = isStarting? R.drawable.icon_wayfinding_start:R.drawable.icon_wayfinding_end;
        Icon icon = iconFactory.fromResource(iconId);

        if(waypoint.getMapFloor().getId().isEmpty()) BaseLogger.logWarn(String.format(Locale.ENGLISH,"Invalid floor id for waypoint %s", waypoint.getDescription()));

        PointAnnotation marker = new PointAnnotation();
        marker.setPosition(waypoint.getLocation());
        marker.setIcon(icon);
        marker.setFloorNumber(waypoint.getMapFloor().getFloorNumber());
        marker.setFloorId(waypoint.getMapFloor().getId());
        marker.setTitle(waypoint.getName());
        currentMarkers.add(marker);
        return marker;
    }

    /**
     * Moves the three full-path layers so they sit just under a reference layer, then puts the
     * highlight layers directly above them. The final order from bottom to top is base, arrow,
     * outline, active base, active arrow, active outline, then the reference layer. The cast
     * assumes a BaseMapController; the only caller checks for that first.
     */
    private void reorderLayers(String layerId) {
        MapboxMap mapboxMap = ((BaseMapController) mapInterface).getMapboxMap();
        LineLayer layerToAdd = waypathBaseLayer;
        if(mapboxMap != null && layerToAdd != null) {
            // Each layer is removed first so that it can be inserted again at its new position in
            // the stack.
            mapboxMap.removeLayer(waypathBaseLayer);
            mapboxMap.removeLayer(waypathArrowLayer);
            mapboxMap.removeLayer(waypathArrowOutlineLayer);

            // The given layer id is tried first, and MAPBOX_POINTS_LAYER is the fallback. The base
            // layer goes below the first of these that exists on the map.
            List<String> layers = Arrays.asList(layerId, MAPBOX_POINTS_LAYER);
            boolean layerAdded = false;
            for (String layerName : layers) {
                Layer layer = mapboxMap.getLayer(layerName);
                if (layer != null) {
                    mapboxMap.addLayerBelow(layerToAdd, layer.getId());
                    layerAdded = true;
                    break;
                }
            }

            if (!layerAdded) {
                BaseLogger.logWarn(String.format(Locale.ENGLISH, "Could not find any of layers [%s] to insert path below. Adding layer to top of map instead.", TextUtils.join(",", layers)));
                mapboxMap.addLayer(layerToAdd);
            }
            // The arrow and outline layers are chained above the base layer, so they follow it
            // wherever it was inserted, including at the top of the map.
            mapboxMap.addLayerAbove(waypathArrowLayer, layerToAdd.getId());
            mapboxMap.addLayerAbove(waypathArrowOutlineLayer, waypathArrowLayer.getId());

            // The highlight layers are moved only if onSegmentSelected has already created them.
            if(activeWaypathBaseLayer != null) {
                mapboxMap.removeLayer(activeWaypathBaseLayer);
                mapboxMap.removeLayer(activeWaypathArrowLayer);
                mapboxMap.removeLayer(activeWaypathArrowOutlineLayer);
                mapboxMap.addLayerAbove(activeWaypathBaseLayer, waypathArrowOutlineLayer.getId());
                mapboxMap.addLayerAbove(activeWaypathArrowLayer, activeWaypathBaseLayer.getId());
                mapboxMap.addLayerAbove(activeWaypathArrowOutlineLayer, activeWaypathArrowLayer.getId());
            }
        }
    }

    /**
     * Builds a start or end pin whose icon comes from the map delegate. The title is set to the
     * icon name before the delegate call, so the delegate can tell start from end. If the delegate
     * returns null, the bundled drawable is used instead.
     */
    private PointAnnotation createDelegateWaypointMarker(Waypoint waypoint, boolean isStarting) {
        String iconName = isStarting? "icon-wayfinding-start" : "icon-wayfinding-end";
        int resourceId = isStarting? R.drawable.icon_wayfinding_start : R.drawable.icon_wayfinding_end;

        // A missing floor or floor id only logs a warning, and building continues.
        if(waypoint.getMapFloor() == null || TextUtils.isEmpty(waypoint.getMapFloor().getId())) BaseLogger.logWarn((String.format(Locale.ENGLISH, "Invalid floor id for waypoint %s", waypoint)));

        PointAnnotation pointAnnotation = new PointAnnotation();
        pointAnnotation.setPosition(waypoint.getLocation());
        pointAnnotation.setTitle(iconName);
        pointAnnotation.setFloorNumber(waypoint.getMapFloor().getFloorNumber());
        pointAnnotation.setFloorId(waypoint.getMapFloor().getId());
        Bitmap bitmap = mapView.getDelegate().imageForPointAnnotation(pointAnnotation);
        Icon icon = (bitmap == null) ? iconFactory.fromResource(resourceId) : iconFactory.fromBitmap(bitmap);
        pointAnnotation.setIcon(icon);
        currentMarkers.add(pointAnnotation);
        return pointAnnotation;
    }

    protected IconFactory createIconFactory() {
        return IconFactory.getInstance(this.mapInterface.getContext());
    }

    /**
     * Returns the field itself, not a copy, so callers see and can change the same list that
     * togglePathForFloors walks.
     */
    public List<PointAnnotation> getCurrentMarkers() {
        return currentMarkers;
    }

    @Override
    public void loadPathData() {
        // Redraws everything from the waypath and directions already stored in the base class.
        setWaypathAndDirections(getWaypath(), new MapDirectionStepList(getDirections()));
    }

    @Override
    public void onSegmentSelected(WaypathSegment activeSegment, boolean centerMapOnCurrentSegment){
        // Does nothing when step highlighting is turned off. In that case even the landmarks of
        // the previous step stay on the map.
        if(!getHighlightSelectedStep()) return;

        // Clear the landmarks of the previous step
        for(LandmarkAnnotation annotation: getCurrentStepLandmarks()) mapInterface.removeAnnotation(annotation);
        // The previous step's landmarks are cleared before the floor-change check. Selecting a
        // floor-change segment therefore still removes them.
        getCurrentStepLandmarks().clear();

        // A floor-change segment gets no highlight. The return comes before the active source is
        // updated, so the previous highlight features are left in place.
        if(activeSegment instanceof WaypathFloorChangeSegment) return;

        // show landmarks
        for(Waypoint landmarkWaypoint: activeSegment.getLandmarks()) {
            // Each landmark is drawn only when the delegate returns a bitmap for it. Its
            // annotation is tracked in the current-step list so that the next selection or floor
            // toggle can remove it.
            Waypoint firstLandmarkWaypoint = landmarkWaypoint.getFirstNamesake();
            Bitmap bitmap = getDelegate().imageForLandmark(firstLandmarkWaypoint);
            if (bitmap != null) {
                LandmarkAnnotation pointAnnotation = new LandmarkAnnotation();
                pointAnnotation.setPosition(firstLandmarkWaypoint.getLocation());
                pointAnnotation.setTitle(firstLandmarkWaypoint.getId());
                pointAnnotation.setWaypoint(firstLandmarkWaypoint);
                pointAnnotation.setIcon(iconFactory.fromBitmap(bitmap));
                getCurrentStepLandmarks().add(pointAnnotation);
                mapInterface.addAnnotation(pointAnnotation);
            }
        }

        // The style is read from the map interface's venue style here, while
        // setWaypathAndDirections reads it from mapView.getStyle().
        VenueWayfindingStyle wayfindingStyle = mapInterface.getVenueStyle() != null? mapInterface.getVenueStyle().getWayfindingStyle() : null;

        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Number of turns for active segment: %d", activeSegment.getDirections().size()));
        List<Feature> features = new ArrayList<>();

        // show path
        List<Position> positions = new ArrayList<>(activeSegment.getWaypointCount());
        // GeoJSON positions take longitude first, then latitude.
        for(Waypoint waypoint : activeSegment.getWaypoints()) positions.add(Position.fromCoordinates(waypoint.getLocation().longitude, waypoint.getLocation().latitude));
        Feature pathLine = Feature.fromGeometry(LineString.fromCoordinates(positions));
        JsonObject props = new JsonObject();
        props.addProperty("floor_id", activeSegment.getFloorId());
        props.addProperty("path_type", "waypath-base");
        pathLine.setProperties(props);
        features.add(pathLine);

        // Arrow feature for the segment, followed by its outline
        Feature arrow = WaypathRenderer.buildArrowFeature(activeSegment, wayfindingStyle != null? wayfindingStyle.getHighlightedPathArrowSize() : null);
        features.add(arrow);
        Number heading = arrow.getNumberProperty("arrow_heading");
        // The camera moves only when the arrow carries an "arrow_heading" value and centering was
        // requested. For the first segment, the heading is computed from its first two waypoints
        // instead, so that segment needs at least two waypoints.
        if(heading != null && centerMapOnCurrentSegment) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Adjusting map to arrow heading of %f", heading.floatValue()));
            super.fixCameraToSegment(activeSegment, activeSegment.isFirst()
                    ? MapUtil.headingBetweenPoints(activeSegment.getWaypoints().get(0).getLocation(), activeSegment.getWaypoints().get(1).getLocation())
                    : heading.floatValue());
        }

        Feature arrowOutline = WaypathRenderer.buildArrowOutline(arrow);
        features.add(arrowOutline);

        if(mapInterface instanceof BaseMapController) {
            MapboxMap mapboxMap = ((BaseMapController) mapInterface).getMapboxMap();
            // If the source already exists, only its data is replaced, and the existing layers,
            // filters and stacking are kept.
            if (mapboxMap.getSource("active_waypath") != null) {
                activeWaypathSource.setGeoJson(FeatureCollection.fromFeatures(features));
                return;
            }

            // These constants are used for any style value that is missing, or when there is no
            // style at all.
            float defaultAlpha = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathAlpha;
            float defaultMinPathWidth = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathMinStrokeWidth;
            float defaultMaxPathWidth = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathMaxStrokeWidth;
            float defaultMinArrowStrokeWidth = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathArrowOutlineMinStrokeWidth;
            float defaultMaxArrowStrokeWidth = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathArrowOutlineMaxStrokeWidth;
            int defaultStrokeColor = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathStrokeColor;
            int defaultArrowFillColor = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathArrowFillColor;
            int defaultArrowStrokeColor = VMVenueStyleConstants.kDefaultStyleWayfindingHighlightedPathArrowOutlineColor;

            // The arrow alpha argument reuses the highlighted stroke alpha. The outline widths
            // always come from the constants, never from the style.
            List<Layer> layers = WaypathRenderer.buildWaypathLayers((BaseMapController)mapInterface,
                    features,
                    "active_waypath",
                    "active_waypath",
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathStrokeColor() != null? wayfindingStyle.getHighlightedPathStrokeColor() : defaultStrokeColor,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathStrokeAlpha() != null? wayfindingStyle.getHighlightedPathStrokeAlpha() : defaultAlpha,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathStrokeMinWidth() != null? wayfindingStyle.getHighlightedPathStrokeMinWidth() : defaultMinPathWidth,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathStrokeMaxWidth() != null? wayfindingStyle.getHighlightedPathStrokeMaxWidth() : defaultMaxPathWidth,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathArrowFillColor() != null? wayfindingStyle.getHighlightedPathArrowFillColor() : defaultArrowFillColor,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathArrowStrokeColor() != null? wayfindingStyle.getHighlightedPathArrowStrokeColor() : defaultArrowStrokeColor,
                    wayfindingStyle != null && wayfindingStyle.getHighlightedPathStrokeAlpha() != null? wayfindingStyle.getHighlightedPathStrokeAlpha() : defaultAlpha,
                    defaultMinArrowStrokeWidth,
                    defaultMaxArrowStrokeWidth);

            // The source is read back from the map by id after the layers are built, and it is
            // kept for later setGeoJson calls.
            activeWaypathSource = (GeoJsonSource) mapboxMap.getSource("active_waypath");
            // These casts depend on the fixed order of the returned list: line, fill, line.
            activeWaypathBaseLayer = (LineLayer)layers.get(0);
            activeWaypathArrowLayer = (FillLayer)layers.get(1);
            activeWaypathArrowOutlineLayer = (LineLayer)layers.get(2);

            // The highlight layers can be stacked only above an existing full-path outline layer.
            // Without it they are left unplaced, and a warning is logged.
            if(waypathArrowOutlineLayer != null){
                mapboxMap.addLayerAbove(activeWaypathBaseLayer, waypathArrowOutlineLayer.getId());
                mapboxMap.addLayerAbove(activeWaypathArrowLayer, activeWaypathBaseLayer.getId());
                mapboxMap.addLayerAbove(activeWaypathArrowOutlineLayer, activeWaypathArrowLayer.getId());
            }else{
                BaseLogger.logWarn("Could not set active waypath style layer. " +
                        "This typically indicates you forgot to call " +
                        "setWaypathAndDirections() BEFORE calling onSegmentSelected()");
            }
        }
    }

    @Override
    public void removeMarkersAndPaths() {
        // Toggling with no floors gives an empty floor id set. This removes every marker, polyline
        // and landmark from the map and filters every layer down to nothing. It must run while the
        // lists still hold the annotations to remove.
        togglePathForFloor(null, null);
        currentMarkers.clear();
        polylines.clear();
        // Empty collections clear the sources but keep them and their layers, so the next draw
        // takes the setGeoJson path.
        if(waypathSource != null) waypathSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
        if(activeWaypathSource != null) activeWaypathSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
    }

    @Override
    public void setEndingWaypoint(Waypoint waypoint) {
        // The getter is used after the base class stores the waypoint, so a null waypoint creates
        // no pin. The pin uses the bundled icon and is shown only on the next floor toggle.
        super.setEndingWaypoint(waypoint);
        if(getEndingWaypoint() != null) createWaypointMarker(getEndingWaypoint(), false);
    }

    @Override
    public void setStartingWaypoint(Waypoint waypoint) {
        super.setStartingWaypoint(waypoint);
        if(getStartingWaypoint() != null) createWaypointMarker(getStartingWaypoint(), true);
    }

    @Override
    public void setWaypathAndDirections(Waypath waypath, MapDirectionStepList stepList){
        // Clearing comes first, so the early returns below still leave the map with no old route.
        removeMarkersAndPaths();
        setWaypath(waypath);
        // stepList must be non-null because its steps are read before any check.
        setDirections(stepList.getSteps());

        if(getWaypath()==null){
            BaseLogger.logInfo("Nothing to do - no waypath to draw");
            return;
        }

        if(getDirections()==null || getDirections().isEmpty()){
            BaseLogger.logInfo("Nothing to do - no directions for waypath");
            return;
        }

        // The start and end pins are rebuilt here with delegate icons, after the clearing above
        // emptied currentMarkers.
        createDelegateWaypointMarker(getStartingWaypoint(), true);
        createDelegateWaypointMarker(getEndingWaypoint(), false);

        List<MapDirectionStep> directions = getDirections();
        List<Feature> features = new ArrayList<>();
        VenueWayfindingStyle wayfindingStyle = mapView.getStyle() != null? mapView.getStyle().getWayfindingStyle() : null;
        for(int i = 0; i < directions.size(); i++) {
            // Always draw current segment
            WaypathSegment segment = directions.get(i).getSegment();
            // Steps without a segment add neither features nor markers.
            if (segment == null) continue;

            // A floor-change segment adds no line features, only a marker at its last waypoint
            // that carries this segment's floor. For directions [walk0, change1, walk2], at i = 1
            // the marker's segment is walk0 and its user data is 0, and the fallback label is
            // "Previously:" plus the floor name of change1's first waypoint.
            if (segment instanceof WaypathFloorChangeSegment) {
                // Floor change marker for the previous floor
                FloorChangePointAnnotation floorChangePointAnnotation = new FloorChangePointAnnotation();
                floorChangePointAnnotation.setWaypoint(segment.getLastWaypoint());
                // When a floor change is the first step, there is no previous step, so the marker
                // points to the floor-change segment itself.
                floorChangePointAnnotation.setSegment(i > 0 ? directions.get(i - 1).getSegment() : segment);
                floorChangePointAnnotation.setFloorNumber(segment.getFloor());
                floorChangePointAnnotation.setFloorId(segment.getFloorId());
                floorChangePointAnnotation.setPosition(segment.getLastWaypoint().getLocation());
                floorChangePointAnnotation.setUserData(i - 1);
                Bitmap bitmap = mapView.getDelegate().imageForFloorChangeAnnotation(floorChangePointAnnotation);
                if (bitmap == null) {
                    bitmap = createFloorChangeBitmap(DEFAULT_GO_TO_PREVIOUS_FLOOR_TEXT, segment.getWaypoints().get(0).getMapFloor().getName());
                }
                Icon icon = iconFactory.fromBitmap(bitmap);
                floorChangePointAnnotation.setIcon(icon);
                currentMarkers.add(floorChangePointAnnotation);
            } else {
                // Each walking segment adds three features in order: the line, tagged
                // "waypath-base", then its arrow, then the arrow's outline. The layer filters in
                // togglePathForFloors select among these by path_type and floor_id.
                List<Position> positions = new ArrayList<>();
                for(Waypoint waypoint : segment.getWaypoints()) positions.add(Position.fromCoordinates(waypoint.getLocation().longitude, waypoint.getLocation().latitude));
                Feature pathLine = Feature.fromGeometry(LineString.fromCoordinates(positions));
                JsonObject props = new JsonObject();
                props.addProperty("floor_id", segment.getFloorId());
                props.addProperty("path_type", "waypath-base");
                pathLine.setProperties(props);
                features.add(pathLine);

                // Arrow feature for the segment, followed by its outline
                Feature arrow = WaypathRenderer.buildArrowFeature(segment, wayfindingStyle != null? wayfindingStyle.getPathArrowSize() : null);
                features.add(arrow);
                Feature arrowOutline = WaypathRenderer.buildArrowOutline(arrow);
                features.add(arrowOutline);

                // If this isn't the last segment and the next segment is a floor change,
                // draw the next floor name as a label
                if(i < directions.size() -1 && directions.get(i + 1).getSegment() instanceof WaypathFloorChangeSegment) {
                    // Draw floor change marker
                    FloorChangePointAnnotation floorChangePointAnnotation = new FloorChangePointAnnotation();
                    floorChangePointAnnotation.setWaypoint(segment.getLastWaypoint());
                    WaypathFloorChangeSegment nextSegment = (WaypathFloorChangeSegment) directions.get(i + 1).getSegment();
                    floorChangePointAnnotation.setSegment(nextSegment);
                    floorChangePointAnnotation.setFloorNumber(segment.getFloor());
                    floorChangePointAnnotation.setFloorId(segment.getFloorId());
                    floorChangePointAnnotation.setPosition(segment.getLastWaypoint().getLocation());
                    floorChangePointAnnotation.setUserData(i + 2);
                    Bitmap bitmap = mapView.getDelegate().imageForFloorChangeAnnotation(floorChangePointAnnotation);
                    if(bitmap == null) {
                        bitmap = createFloorChangeBitmap(DEFAULT_CONTINUE_TO_NEXT_FLOOR_TEXT, nextSegment.getLastWaypoint().getMapFloor().getName());
                    }
                    Icon icon = iconFactory.fromBitmap(bitmap);
                    floorChangePointAnnotation.setIcon(icon);
                    currentMarkers.add(floorChangePointAnnotation);
                }
            }
        }

        if(mapInterface instanceof BaseMapController) {
            MapboxMap mapboxMap = ((BaseMapController) mapInterface).getMapboxMap();
            // A second draw only swaps the data in the existing "waypath" source. The layers and
            // filters made on the first draw stay as they are.
            if (mapboxMap.getSource("waypath") != null) {
                waypathSource.setGeoJson(FeatureCollection.fromFeatures(features));
                return;
            }

            BaseLogger.logInfo(String.format(Locale.ENGLISH, "Creating waypath source with %d features", features.size()));

            // These are the non-highlighted defaults, applied the same way as in
            // onSegmentSelected.
            float defaultAlpha = VMVenueStyleConstants.kDefaultStyleWayfindingPathAlpha;
            float defaultMinPathWidth = VMVenueStyleConstants.kDefaultStyleWayfindingPathMinStrokeWidth;
            float defaultMaxPathWidth = VMVenueStyleConstants.kDefaultStyleWayfindingPathMaxStrokeWidth;
            float defaultMinArrowStrokeWidth = VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowOutlineMinStrokeWidth;
            float defaultMaxArrowStrokeWidth = VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowOutlineMaxStrokeWidth;
            int defaultStrokeColor = VMVenueStyleConstants.kDefaultStyleWayfindingPathStrokeColor;
            int defaultArrowFillColor = VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowFillColor;
            int defaultArrowStrokeColor = VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowOutlineColor;

            List<Layer> layers = WaypathRenderer.buildWaypathLayers((BaseMapController)mapInterface,
                    features,
                    "waypath",
                    "waypath_base",
                    wayfindingStyle != null && wayfindingStyle.getPathStrokeColor() != null? wayfindingStyle.getPathStrokeColor() : defaultStrokeColor,
                    wayfindingStyle != null && wayfindingStyle.getPathStrokeAlpha() != null? wayfindingStyle.getPathStrokeAlpha() : defaultAlpha,
                    wayfindingStyle != null && wayfindingStyle.getPathStrokeMinWidth() != null? wayfindingStyle.getPathStrokeMinWidth() : defaultMinPathWidth,
                    wayfindingStyle != null && wayfindingStyle.getPathStrokeMaxWidth() != null? wayfindingStyle.getPathStrokeMaxWidth() : defaultMaxPathWidth,
                    wayfindingStyle != null && wayfindingStyle.getPathArrowFillColor() != null? wayfindingStyle.getPathArrowFillColor() : defaultArrowFillColor,
                    wayfindingStyle != null && wayfindingStyle.getPathArrowStrokeColor() != null? wayfindingStyle.getPathArrowStrokeColor() : defaultArrowStrokeColor,
                    wayfindingStyle != null && wayfindingStyle.getPathStrokeAlpha() != null? wayfindingStyle.getPathStrokeAlpha() : defaultAlpha,
                    defaultMinArrowStrokeWidth,
                    defaultMaxArrowStrokeWidth);

            // These fields are what togglePathForFloors filters and reorderLayers moves.
            // onSegmentSelected also stacks the highlight layers above waypathArrowOutlineLayer.
            waypathSource = (GeoJsonSource) mapboxMap.getSource("waypath");
            waypathBaseLayer = (LineLayer)layers.get(0);
            waypathArrowLayer = (FillLayer)layers.get(1);
            waypathArrowOutlineLayer = (LineLayer)layers.get(2);
        }else {
            // Without a BaseMapController the features are built but not drawn, although the
            // markers are still collected.
            BaseLogger.logWarn("Wayfinding path drawing is currently unsupported.");
        }
    }

    @Override
    public void togglePathForFloor(MapBuildingFloor floor, MapOutdoorBuildingFloor outdoorBuildingFloor) {
        // A null floor becomes a null list, so it adds no floor ids.
        List<MapBuildingFloor> floors = floor != null? Arrays.asList(floor) : null;
        List<MapOutdoorBuildingFloor> outdoorFloors = outdoorBuildingFloor != null? Arrays.asList(outdoorBuildingFloor) : null;
        togglePathForFloors(floors, outdoorFloors);
    }

    @Override
    public void togglePathForFloors(List<MapBuildingFloor> floors, List<MapOutdoorBuildingFloor> outdoorFloors) {
        // Indoor and outdoor floor ids are merged into one set. Null lists contribute nothing,
        // which leaves the set empty and hides the whole route.
        List<String> floorIds = new ArrayList<>();
        if(floors != null) for(MapBuildingFloor f: floors) floorIds.add(f.getId());
        if(outdoorFloors != null) for(MapOutdoorBuildingFloor f: outdoorFloors) floorIds.add(f.getId());

        BaseLogger.logInfo(String.format(Locale.ENGLISH, "Toggling waypath for floors %s", TextUtils.join(",", floorIds)));
        // A polyline is added when its floor id is in the set. One with an empty floor id logs a
        // warning and is removed, the same as one on another floor.
        for(Polyline polyline : polylines) {
            if(TextUtils.isEmpty(polyline.getFloorId())){
                BaseLogger.logWarn("VMPolyline path is missing floorId.");
            }else {
                if(floorIds.contains(polyline.getFloorId())) {
                    mapInterface.addPolyline(polyline);
                    continue;
                }
            }

            mapInterface.removePolyline(polyline);
        }

        // Markers follow the same rule as polylines: added when their floor id is in the set, and
        // otherwise removed.
        for(PointAnnotation marker: getCurrentMarkers()) {
            if(TextUtils.isEmpty(marker.getFloorId())) {
               BaseLogger.logWarn(String.format(Locale.ENGLISH, "VMPointAnnotation with title %s is missing floorId.", marker.getTitle()));
            }else {
                if (floorIds.contains(marker.getFloorId())) {
                    mapInterface.addAnnotation(marker);
                    continue;
                }
            }
            mapInterface.removeAnnotation(marker);
        }

        // Do not toggle landmarks. They are created on selection

        for(LandmarkAnnotation annotation: getCurrentStepLandmarks()) mapInterface.removeAnnotation(annotation);
        // Landmarks are removed on every toggle. They come back only when a segment is selected
        // again.
        getCurrentStepLandmarks().clear();

        // Filter.in takes an array. An empty array matches no feature, which hides every path
        // layer.
        String[] floorIdsFilter = floorIds.toArray(new String[floorIds.size()]);

        if(waypathBaseLayer != null) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Setting waypathBaseStyleLayer filter: %s = %s AND %s IN %s", "path_type", "waypath-base", "floor_id", TextUtils.join(",", floorIds)));
            // Each layer shows only features of its own path_type whose floor_id is in the set.
            // With the set {"F1"}, the base layer shows only "waypath-base" lines tagged "F1".
            waypathBaseLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-base"), Filter.in("floor_id", floorIdsFilter)));
            waypathArrowLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-arrow"), Filter.in("floor_id", floorIdsFilter)));
            waypathArrowOutlineLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-arrow-outline"), Filter.in("floor_id", floorIdsFilter)));
        }

        // The highlight layers get the same filters, so a highlighted segment on a hidden floor is
        // hidden too.
        if(activeWaypathBaseLayer != null) {
            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Setting activeWaypathBaseStyleLayer filter: %s = %s AND %s IN %s", "path_type", "waypath-base", "floor_id", TextUtils.join(",", floorIds)));
            activeWaypathBaseLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-base"), Filter.in("floor_id", floorIdsFilter)));
            activeWaypathArrowLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-arrow"), Filter.in("floor_id", floorIdsFilter)));
            activeWaypathArrowOutlineLayer.setFilter(Filter.all(Filter.eq("path_type", "waypath-arrow-outline"), Filter.in("floor_id", floorIdsFilter)));
        }

        // Stacking is redone after every toggle. The reference layer's id is read directly, so the
        // controller must find a symbol layer.
        if(mapInterface instanceof BaseMapController) {
            Layer symbolLayer = ((BaseMapController)mapInterface).findSymbolLayerAboveReference();
            BaseLogger.logInfo(String.format(Locale.ENGLISH, "Reording by id: %s", symbolLayer.getId()));
            reorderLayers(symbolLayer.getId());
        }
    }
}
