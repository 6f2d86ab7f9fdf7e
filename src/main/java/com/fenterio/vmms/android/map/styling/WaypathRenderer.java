/*
 * Builds the geometry and Mapbox layers that draw a wayfinding path. buildArrowFeature turns one
 * path segment into a triangular arrow polygon placed just past the segment's last turn and
 * pointing along the path. buildArrowOutline turns that polygon's ring into a line feature. Each
 * feature carries a path_type property. buildWaypathLayers puts a caller's features into one
 * GeoJSON source and builds three layers over it, each filtered to one path_type value.
 */
package com.fenterio.vmms.android.map.styling;

import com.fenterio.vmms.android.map.layers.BaseMapController;
import com.fenterio.vmms.android.model.Styling.VMVenueStyleConstants;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.wayfinding.model.DirectionIndicator;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.style.functions.CameraFunction;
import com.mapbox.mapboxsdk.style.functions.stops.ExponentialStops;
import com.mapbox.mapboxsdk.style.functions.stops.Stop;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Filter;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WaypathRenderer {
    /**
     * Starts with the arrow running from the segment's first waypoint to its last. A turn search
     * and a heading check then refine the base and the target, and the triangle is built ahead of
     * the base along the final heading.
     */
    public static Feature buildArrowFeature(WaypathSegment _segment, Float _arrowScale) {
        Waypoint arrowTarget = _segment.getLastWaypoint();
        Waypoint arrowBase = _segment.getWaypoints().get(0);

        // drop consecutive duplicate waypoints
        List<Waypoint> uniqueWaypoints = new ArrayList<>(_segment.getWaypoints());
        // Walks backwards so that removing index i never shifts an element not yet compared; ids
        // A, A, B reduce to A, B, while A, B, A keeps all three because only neighbours are
        // merged.
        for (int i = uniqueWaypoints.size() - 1; i > 0; i--) {
            Waypoint current = uniqueWaypoints.get(i);
            Waypoint previous = uniqueWaypoints.get(i - 1);

            if (current.getId().equals(previous.getId())) {
                BaseLogger.logDebug(String.format(Locale.ENGLISH, "Found duplicate waypoint %s in highlighted segment.", current.getId()));
                uniqueWaypoints.remove(i);
            }
        }

        // With three or fewer unique waypoints the turn search is skipped and the arrow keeps its
        // first-to-last span.
        if (uniqueWaypoints.size() > 3) {
			/*
			search the waypath for a turn
			*/
            int i = 0;
            // n = size - 2 lets the window (i, i+1, i+2) cover every triple: for five waypoints
            // W0..W4, i takes 0, 1 and 2.
            int n = uniqueWaypoints.size() - 2;
            while (i < n) {
                Waypoint start = uniqueWaypoints.get(i);
                Waypoint mid = uniqueWaypoints.get(i + 1);
                Waypoint end = uniqueWaypoints.get(i + 2);

                BaseLogger.logVerbose(String.format(Locale.ENGLISH, "Testing turn from %s -> %s -> %s", start, mid, end));

                Map<String, Number> turn = MapUtil.angleAndDirectionBetweenLocations(
                        start.getLocation(),
                        mid.getLocation(),
                        end.getLocation()
                );

                String direction = new DirectionIndicator(turn, _segment.getOptions()).getDirection();
                if (!direction.equals("straight")) {
                    // Not a break: arrowBase ends at the last non-straight turn seen before the
                    // loop stops.
                    arrowBase = mid;
                }

                // A doNotDescribe waypoint ends the search and becomes the target. If W2 has that
                // flag, the loop stops at i = 0 with target W2, and the base is W1 when the
                // W0-W1-W2 turn is not straight.
                if (end.isDoNotDescribe()) {
                    arrowTarget = end;
                    break;
                }
                i++;
            }
        }

        // heading for arrowhead
        float arrowHeading = MapUtil.headingBetweenPoints(arrowBase.getLocation(), arrowTarget.getLocation());

		/*
		now--this segment has potentially many intermediate points.
		sometimes, if the points are unevenly spaced, the heading from the
		start will be very different than we want. so check the next waypoint
		after startPoint and get its heading and check for difference.
		if too high, iterate down.
		 */
        for (int currentWaypointIndex = 0; currentWaypointIndex < uniqueWaypoints.size() - 1; currentWaypointIndex++) {
            Waypoint startPoint = uniqueWaypoints.get(currentWaypointIndex);
            Waypoint nextPoint = uniqueWaypoints.get(currentWaypointIndex + 1);

            // Only the first index matching arrowBase's id is examined; the heading from it to the
            // very next point is the way the path actually leaves the base.
            if (startPoint.getId().equals(arrowBase.getId())) {
                float nextHeading = MapUtil.headingBetweenPoints(startPoint.getLocation(), nextPoint.getLocation());
                float deltaHeading = nextHeading - arrowHeading;

                // A gap above 1 means the target does not lie on the leg leaving the base, so the
                // target is pulled back onto that leg.
                if (Math.abs(deltaHeading) > 1) {
                    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Possible invalid arrow pointing %f degrees, when it should be pointing %f degrees.", arrowHeading, nextHeading));
                    // The first candidate is nextPoint itself, whose heading equals nextHeading
                    // exactly, so the target becomes at least nextPoint. Later points are accepted
                    // while their heading from the base stays within 1 of that leg, and the first
                    // one outside stops the scan.
                    for (int i = currentWaypointIndex + 1; i < uniqueWaypoints.size(); i++) {
                        Waypoint tentativePoint = uniqueWaypoints.get(i);
                        float possibleNextHeading = MapUtil.headingBetweenPoints(startPoint.getLocation(), tentativePoint.getLocation());

                        BaseLogger.logDebug(String.format(Locale.ENGLISH, "Checking new possible endpoint %s, which has a heading of %f degrees.", tentativePoint.getId(), possibleNextHeading));

                        float possibleDeltaHeading = nextHeading - possibleNextHeading;
                        if (Math.abs(possibleDeltaHeading) <= 1) {
                            BaseLogger.logDebug(String.format(Locale.ENGLISH, "Changing endpoint from %s to %s.", arrowTarget.getId(), tentativePoint.getId()));
                            currentWaypointIndex = i;
                            arrowTarget = tentativePoint;
                            arrowHeading = possibleNextHeading;
                        } else {
                            break;
                        }
                    }
                }
                // Only the first occurrence of arrowBase in the list is examined.
                break;
            }
        }
		/*
		now offset the arrow base from the turn point, in meters
		 */
        double distanceBetweenPoints = MapUtil.distanceBetweenPoints(arrowBase.getLocation(), arrowTarget.getLocation()) * 3.28084;
        // The distance is converted from meters to feet with 3.28084 and compared with
        // getMinDistanceForImportantTurns in feet. A shorter span offsets the base by half its
        // length; otherwise the offset is 3.28084 feet, which the next line turns back into 1
        // meter. For example, 4 m is 13.12 ft, which against a minimum of 20 gives 2 m, while 10 m
        // is 32.8 ft and gives 1 m.
        double offsetDistance = distanceBetweenPoints < _segment.getOptions().getMinDistanceForImportantTurns() ? (distanceBetweenPoints / 2) : 3.28084;
        offsetDistance = offsetDistance / 3.28084;

        LatLng baseCoordinate = MapUtil.locationWithOffset(arrowBase.getLocation(), arrowHeading, offsetDistance);
        // A null scale falls back to 1.5, the distance from the offset base to the tip and to each
        // fin set 90 degrees either side of the heading.
        double arrowScale = _arrowScale != null ? _arrowScale : 1.5f;
        LatLng frontCoordinate = MapUtil.locationWithOffset(baseCoordinate, arrowHeading, arrowScale);
        LatLng rightFinCoordinate = MapUtil.locationWithOffset(baseCoordinate, arrowHeading + 90, arrowScale);
        LatLng leftFinCoordinate = MapUtil.locationWithOffset(baseCoordinate, arrowHeading - 90, arrowScale);

        // Positions are longitude then latitude, and the ring ends on the tip again so the polygon
        // closes.
        Feature arrowFeature = Feature.fromGeometry(
                Polygon.fromCoordinates(
                        Arrays.asList(
                                Arrays.asList(
                                        Position.fromCoordinates(frontCoordinate.longitude, frontCoordinate.latitude),
                                        Position.fromCoordinates(rightFinCoordinate.longitude, rightFinCoordinate.latitude),
                                        Position.fromCoordinates(leftFinCoordinate.longitude, leftFinCoordinate.latitude),
                                        Position.fromCoordinates(frontCoordinate.longitude, frontCoordinate.latitude)
                                )
                        )
                )
        );

        JsonObject arrowProperties = new JsonObject();
        arrowProperties.addProperty("floor_id", _segment.getFloorId());
        // The arrows fill layer in buildWaypathLayers filters on this value.
        arrowProperties.addProperty("path_type", "waypath-arrow");
        arrowProperties.addProperty("arrow_heading", arrowHeading);

        arrowFeature.setProperties(arrowProperties);

        return arrowFeature;
    }

    /**
     * Expects a feature built by buildArrowFeature, since its coordinates are cast to a list of
     * rings. All ring points are joined in order, and because the ring ends on its first point,
     * the line traces the whole triangle back to the tip.
     */
    public static Feature buildArrowOutline(Feature _arrow) {
        List<List<Position>> coordinates = (List<List<Position>>) _arrow.getGeometry().getCoordinates();
        List<Position> points = new ArrayList<>();
        for (List<Position> pointArray : coordinates) {
            for (Position coordinate : pointArray) {
                points.add(coordinate);
            }
        }

        Feature lineFeature = Feature.fromGeometry(LineString.fromCoordinates(points));

        JsonObject lineProperties = new JsonObject();
        lineProperties.addProperty("floor_id", _arrow.getStringProperty("floor_id"));
        // Matches the outline layer's filter; floor_id is copied so the outline carries the
        // arrow's floor.
        lineProperties.addProperty("path_type", "waypath-arrow-outline");

        lineFeature.setProperties(lineProperties);

        return lineFeature;
    }

    /**
     * Puts every feature into one GeoJSON source named _sourceName, which is added to the map
     * here. Returns three layers over it in base, arrows, outlines order; for _id route their ids
     * are route, route_arrows and route_arrow_outlines.
     */
    public static List<Layer> buildWaypathLayers(BaseMapController controller, List<Feature> _features, String _sourceName, String _id, int _pathColor, float _pathOpacity, float _pathMinWidth, float _pathMaxWidth, int _arrowsColor, int _arrowOutlineColor, float _arrowOpacity, float _arrowOutlineMinWidth, float _arrowOutlineMaxWidth) {
        GeoJsonSource dataSource = BaseMapController.createGeoJsonSource(_sourceName, FeatureCollection.fromFeatures(_features));
        controller.getMapboxMap().addSource(dataSource);

        String arrowId = String.format(Locale.ENGLISH, "%s_arrows", _id);
        String arrowOutlineId = String.format(Locale.ENGLISH, "%s_arrow_outlines", _id);

        LineLayer baseLayer = BaseMapController.createLineLayer(_id, _sourceName);
        baseLayer.setSourceLayer(_sourceName);
        baseLayer.setProperties(
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineColor(_pathColor),
                PropertyFactory.lineOpacity(_pathOpacity)
        );
        // Only features tagged waypath-base are drawn as the path line; the builders above produce
        // none, so the caller supplies them.
        baseLayer.setFilter(Filter.eq("path_type", "waypath-base"));

        FillLayer arrowsLayer = BaseMapController.createFillLayer(arrowId, _sourceName);
        arrowsLayer.setSourceLayer(_sourceName);
        arrowsLayer.setProperties(
                PropertyFactory.fillColor(_arrowsColor),
                PropertyFactory.fillOpacity(_arrowOpacity)
        );
        arrowsLayer.setFilter(Filter.eq("path_type", "waypath-arrow"));

        LineLayer arrowOutlineLayer = BaseMapController.createLineLayer(arrowOutlineId, _sourceName);
        arrowOutlineLayer.setSourceLayer(_sourceName);
        // The outline takes the arrow fill opacity, so outline and fill share one opacity.
        arrowOutlineLayer.setProperties(
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineColor(_arrowOutlineColor),
                PropertyFactory.lineOpacity(_arrowOpacity)
        );
        arrowOutlineLayer.setFilter(Filter.eq("path_type", "waypath-arrow-outline"));

        // Width is interpolated exponentially with camera zoom, from _pathMinWidth at the min-zoom
        // stop to _pathMaxWidth at the max-zoom stop; the outline below uses its own pair of
        // stops.
        baseLayer.setProperties(
                PropertyFactory.lineWidth(CameraFunction.zoom(ExponentialStops.exponential(
                        Stop.stop(VMVenueStyleConstants.kDefaultStyleWayfindingPathMinZoom, PropertyFactory.lineWidth(_pathMinWidth)),
                        Stop.stop(VMVenueStyleConstants.kDefaultStyleWayfindingPathMaxZoom, PropertyFactory.lineWidth(_pathMaxWidth))
                )))
        );

        arrowOutlineLayer.setProperties(
                PropertyFactory.lineWidth(CameraFunction.zoom(ExponentialStops.exponential(
                        Stop.stop(VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowOutlineMinZoom, PropertyFactory.lineWidth(_arrowOutlineMinWidth)),
                        Stop.stop(VMVenueStyleConstants.kDefaultStyleWayfindingPathArrowOutlineMaxZoom, PropertyFactory.lineWidth(_arrowOutlineMaxWidth))
                )))
        );
        return Arrays.asList(baseLayer, arrowsLayer, arrowOutlineLayer);
    }
}
