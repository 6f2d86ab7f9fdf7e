/*
 * Computes map-camera inputs for walking-path display: bounding boxes for buildings, floors and
 * waypoints, the zoom that fits a box into a pixel viewport, the nearest destination waypoint, and
 * rotation of a coordinate about a centre. Bounds for buildings, floors, segments and waypaths all
 * end in either the LatLngBounds list constructor or the per-floor waypoint scan.
 * getBoundsZoomLevel turns such bounds into a zoom using the Mercator and log2 helpers with
 * 256-pixel tiles.
 */
package com.fenterio.vmms.util;

import com.fenterio.vmms.vmd.model.BaseMapBuilding;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

/**
 * Contains various helper functions for WalkingPathOverlay and related usage.
 */
public class WalkingPathOverlayUtil {
    /**
     * Pixel width of one map tile; at zoom z the world is 2^z tiles wide.
     */
    private final static Integer TILE_SIZE = 256;
    /**
     * Default cap applied by the three-argument getBoundsZoomLevel.
     */
    private final static Integer MAX_ZOOM_LEVEL = 21;

    // Mercator projection of a latitude, clamped and scaled
    private static double latitudeToMercatorY(double latitude) {
        // ln((1 + sin)/(1 − sin)) / 2 is the Mercator y in radians; clamping to ±π and halving
        // keeps the result in [−π/2, π/2]. At the poles the log is ±Infinity, which the clamp
        // turns into ±π/2.
        double sin = Math.sin(latitude * Math.PI / 180d);
        double log = Math.log((sin + 1d) / (1d - sin));
        double min = Math.min(log/2d, Math.PI);
        double max = Math.max(min, -1 * Math.PI);
        return max / 2d;
    }

    // Zoom level at which the given fraction of the world fits the map dimension
    private static double zoomLevelForScale(Integer mapScale, Integer tileSize, double fraction) {
        // Solves mapScale / tileSize = 2^zoom · fraction for zoom: 512 px, 256-px tiles and half
        // the world give log2(4) = 2. A zero fraction gives Infinity.
        return Math.log((double) mapScale / tileSize / fraction) / Math.log(2d);
    }

    public static LatLngBounds boundsForBuilding(BaseMapBuilding building) {
        return boundsForCoordinates(building.getCoordinates());
    }

    public static LatLngBounds boundsForCoordinates(List<LatLng> coordinates) {
        return new LatLngBounds(coordinates);
    }

    public static LatLngBounds boundsForFloor(BaseMapBuildingFloor floor) {
        return boundsForCoordinates(floor.getCoordinates());
    }

    public static LatLngBounds boundsForSegment(WaypathSegment waypathSegment) {
        return boundsForWaypoints(waypathSegment.getWaypoints(), waypathSegment.getFloorId());
    }

    public static LatLngBounds boundsForWaypath(Waypath waypath, String floorId) {
        return boundsForWaypoints(waypath.getWaypoints(), floorId);
    }

    public static LatLngBounds boundsForWaypoints(List<Waypoint> waypoints, String floorId) {
        // The starting values lie outside valid coordinate ranges, so the first matching waypoint
        // replaces all of them; with no waypoint on the floor they are returned unchanged.
        double minLatitude = 91d;
        double minLongitude = 181d;
        double maxLatitude = -91d;
        double maxLongitude = -181d;

        for (Waypoint waypoint : waypoints) {
            if (waypoint.getMapFloor().getId().equals(floorId)) {
                if (waypoint.getLocation().latitude < minLatitude) {
                    minLatitude = waypoint.getLocation().latitude;
                }

                if (waypoint.getLocation().latitude > maxLatitude) {
                    maxLatitude = waypoint.getLocation().latitude;
                }

                if (waypoint.getLocation().longitude < minLongitude) {
                    minLongitude = waypoint.getLocation().longitude;
                }

                if (waypoint.getLocation().longitude > maxLongitude) {
                    maxLongitude = waypoint.getLocation().longitude;
                }
            }
        }

        LatLng northEastCoordinate = new LatLng(maxLatitude, maxLongitude);
        LatLng southWestCoordinate = new LatLng(minLatitude, minLongitude);
        return new LatLngBounds(northEastCoordinate, southWestCoordinate);
    }

    public static Waypoint findClosestDestinationWaypointInList(LatLng location, List<Waypoint> waypoints) {
        double closestDistance = Double.MAX_VALUE;
        Waypoint closestWaypoint = null;
        for (Waypoint waypoint : waypoints) {
            // Only destination-type waypoints within 25 m are candidates; the strict comparison
            // keeps the earlier waypoint on ties, and null comes back when none qualify.
            if (waypoint.isDestinationType()) {
                double distance = MapUtil.distanceBetweenPoints(location, waypoint.getLocation());
                // Make sure the match isn't too far away
                if (distance < 25) {
                    if (distance < closestDistance) {
                        closestWaypoint = waypoint;
                        closestDistance = distance;
                    }
                }
            }
        }
        return closestWaypoint;
    }


    public static Waypoint findClosestWaypointAtLocation(LatLng currentLocation, String floorIdForLocation, Map map) {
        Waypoint waypoint = null;
        BaseMapBuildingFloor floor = map.findFloorWithId(floorIdForLocation);
        // An unknown floor id yields null rather than a search of other floors.
        if (floor != null) {
            waypoint = findClosestDestinationWaypointInList(currentLocation, floor.getWaypoints());
        }
        return waypoint;
    }

    public static float getBoundsZoomLevel(LatLngBounds bounds, Integer mapWidth, Integer mapHeight) {
        return getBoundsZoomLevel(bounds, mapWidth, mapHeight, MAX_ZOOM_LEVEL);
    }

    public static float getBoundsZoomLevel(LatLngBounds bounds, Integer mapWidth, Integer mapHeight, float maxZoomLevel) {
        LatLng northeastCoord = bounds.northeast;
        LatLng southwestCoord = bounds.southwest;
        // Taking max and min per axis builds a true north-east and south-west corner even if the
        // bounds were given the other way round.
        LatLng northCoord = new LatLng(Math.max(northeastCoord.latitude, southwestCoord.latitude), Math.max(northeastCoord.longitude, southwestCoord.longitude));
        LatLng southCoord = new LatLng(Math.min(northeastCoord.latitude, southwestCoord.latitude), Math.min(northeastCoord.longitude, southwestCoord.longitude));
        // Mercator values fall in [−π/2, π/2], so dividing by π gives the share of the world
        // height covered.
        double latZoomFraction = (latitudeToMercatorY(northCoord.latitude) - latitudeToMercatorY(southCoord.latitude)) / Math.PI;
        double lonZoomFraction = northCoord.longitude - southCoord.longitude;

        if (lonZoomFraction < 0) {
            lonZoomFraction += 360d;
        }

        lonZoomFraction = lonZoomFraction / 360d;

        double latZoom = zoomLevelForScale(mapHeight, TILE_SIZE, latZoomFraction);
        double lonZoom = zoomLevelForScale(mapWidth, TILE_SIZE, lonZoomFraction);
        // Each axis zoom is floored at 0 and the smaller one wins, so the box fits both ways. For
        // a 1024×1024 map showing 90° of longitude and latitudes 0 to about 85.05, lonZoom is
        // log2(4/0.25) = 4 and latZoom is log2(4/0.5) = 3, giving 3. A single-point box gives
        // Infinity on both axes and ends at maxZoomLevel.
        double finalZoom = Math.min(Math.max(latZoom, 0d), Math.max(lonZoom, 0d));
        finalZoom = Math.min(finalZoom, maxZoomLevel);
        return (float) finalZoom;
    }

    public static LatLng rotateCoordinate(LatLng coordinateOnCircle, LatLng centerPoint, double angleInDegrees) {
        // A zero angle returns the same LatLng instance rather than a copy.
        if (angleInDegrees == 0) {
            return coordinateOnCircle;
        }

        // Rotation is counterclockwise in a local plane where longitude offsets are scaled by
        // cos(centre latitude). At the equator, rotating latitude 0, longitude 1 about (0, 0) by
        // 90° gives about latitude 1, longitude 0.
        double radians = Math.toRadians(angleInDegrees);
        double latitudeDiff = coordinateOnCircle.latitude - centerPoint.latitude;
        double longitudeDiff = coordinateOnCircle.longitude - centerPoint.longitude;
        double newLongitude = centerPoint.longitude + Math.cos(radians) * longitudeDiff - Math.sin(radians) * latitudeDiff / Math.abs(Math.cos(Math.toRadians(centerPoint.latitude)));
        double newLatitude = centerPoint.latitude + Math.sin(radians) * longitudeDiff * Math.abs(Math.cos(Math.toRadians(centerPoint.latitude))) + Math.cos(radians) * latitudeDiff;
        return new LatLng(newLatitude, newLongitude);
    }
}
