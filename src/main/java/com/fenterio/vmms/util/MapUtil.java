/*
 * Spherical and planar geometry helpers for LatLng coordinates: great-circle distance, initial
 * heading, destination from a bearing and distance, bounding-box centre, the turn angle at a
 * middle point, and web-map tile bounds. Every method is static and keeps no state.
 * distanceBetweenPoints and locationWithOffset both take the earth radius as 6378.137 km, and
 * tileBounds relies on the private inverse-Mercator helper.
 */
package com.fenterio.vmms.util;

import com.fenterio.vmms.geometry.point.PointD3D;
import com.fenterio.vmms.geometry.projection.EcefConverter;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;

import java.util.List;
import java.util.Map;

public class MapUtil {

    private MapUtil() {

    }

    /**
     * Inverse Mercator with y in degrees: 0 gives 0°, and 180 gives 2·atan(e^π) − 90 ≈ 85.05°, the
     * top edge of the tile grid.
     */
    private static double mercatorToLatitude(double mercatorY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(mercatorY)))) - 90;
    }

    public static Map<String, Number> angleAndDirectionBetweenLocations(LatLng location1, LatLng location2, LatLng location3) {
        EcefConverter converter = new EcefConverter();
        PointD3D cartesianPoint1 = converter.toCartesian(location1);
        PointD3D cartesianPoint2 = converter.toCartesian(location2);
        PointD3D cartesianPoint3 = converter.toCartesian(location3);

        // Only the x and y of the ECEF points are used, so the angle is measured in that plane; a
        // zero x difference gives an infinite slope, which atan turns into ±90°.
        double slope1 = (cartesianPoint2.y - cartesianPoint1.y) / (cartesianPoint2.x - cartesianPoint1.x);
        double slope2 = (cartesianPoint3.y - cartesianPoint2.y) / (cartesianPoint3.x - cartesianPoint2.x);
        double angle = Math.abs(Math.atan(slope1) - Math.atan(slope2));
        // atan gives line orientation only modulo 180°, so a difference above 90° is folded to
        // 180° minus that difference.
        if (angle > Math.PI / 2d) {
            angle = Math.PI - angle;
        }
        angle = Math.toDegrees(angle);
        // z component of the cross product (p2 − p1) × (p3 − p1); its sign tells on which side of
        // the line p1→p2 the third point lies, and zero means the three points are collinear in
        // x-y.
        double direction = (cartesianPoint2.x - cartesianPoint1.x) * (cartesianPoint3.y - cartesianPoint1.y) - (cartesianPoint2.y - cartesianPoint1.y) * (cartesianPoint3.x - cartesianPoint1.x);

        return new AngleAndDirection(angle, direction);
    }

    public static LatLng averageOfCoordinates(List<LatLng> coordinates) {
        LatLng averageLatLn = null;
        // Returns the centre of the bounding box, not the mean: latitudes 0, 1 and 10 give 5, not
        // 3.67. Null or empty input returns null.
        if (coordinates != null && !coordinates.isEmpty()) {
            LatLngBounds bounds = new LatLngBounds(coordinates);
            double averageLatitude = (bounds.northeast.latitude + bounds.southwest.latitude) / 2;
            double averageLongitude = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
            averageLatLn = new LatLng(averageLatitude, averageLongitude);
        }
        return averageLatLn;
    }

    public static double distanceBetweenPoints(LatLng point1, LatLng point2) {
        double earthRadius = 6378.137;
        Double dLat = Math.toRadians(point2.latitude - point1.latitude);
        Double dLon = Math.toRadians(point2.longitude - point1.longitude);

        Double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(point1.latitude)) * Math.cos(Math.toRadians(point2.latitude)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Haversine central angle: two points one degree of latitude apart give c ≈ 0.017453 rad
        // and d ≈ 111.32 km, returned as about 111319 m.
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        Double d = earthRadius * c;
        return d * 1000; // meters
    }

    public static float headingBetweenPoints(LatLng point1, LatLng point2) {
        double longDiff = Math.toRadians(point2.longitude - point1.longitude);
        double y = Math.sin(longDiff) * Math.cos(Math.toRadians(point2.latitude));
        double x = Math.cos(Math.toRadians(point1.latitude)) * Math.sin(Math.toRadians(point2.latitude)) -
                Math.sin(Math.toRadians(point1.latitude)) * Math.cos(Math.toRadians(point2.latitude)) * Math.cos(longDiff);
        // atan2 returns −180..180, so negative headings are shifted into 0..360: a point due west
        // gives −90, returned as 270.
        double heading = Math.toDegrees(Math.atan2(y, x));
         if (heading < 0) {
             return (float) (heading + 360);
         } else {
             return (float) heading;
         }
    }

    public static LatLng locationWithOffset(LatLng coordinate, float bearing, double meters) {
        // Negative bearings are left as they are; sin and cos treat them like their positive
        // equivalents.
        float normalizedBearing = bearing;

        // Convert the meters to km for the formula
        double km = meters / 1000;

        // Go around full circle if heading value is >= 360
        while (normalizedBearing >= 360) {
            normalizedBearing -= 360;
        }

        // Convert to radians
        double brng = Math.toRadians(normalizedBearing);

        double lat1 = Math.toRadians(coordinate.latitude); // Current lat point converted to radians
        double lng1 = Math.toRadians(coordinate.longitude); // Current long point converted to radians

        // Earth radius in km
        double R = 6378.137;

        // Destination point from start point, bearing and angular distance
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(km / R) + Math.cos(lat1) * Math.sin(km / R) * Math.cos(brng));
        double lng2 = lng1 + Math.atan2(Math.sin(brng) * Math.sin(km / R) * Math.cos(lat1), Math.cos(km / R) - Math.sin(lat1) * Math.sin(lat2));

        // Get the destination point in decimal degrees
        lat2 = Math.toDegrees(lat2);
        lng2 = Math.toDegrees(lng2);

        // With 1000 m due north from (0, 0), km / R ≈ 0.000157 rad, so the result is about
        // latitude 0.00898, longitude 0.
        return new LatLng(lat2, lng2);
    }

    public static LatLngBounds tileBounds(int x, int y, int z) {
        // 1 << z is int arithmetic, so z must stay below 31 for a positive tile count.
        double tilesPerSide = 1 << z;
        double westLongitude = x / tilesPerSide * 360 - 180;
        // Rows count down from the north edge. For z = 1, x = 0, y = 0 the tile spans longitude
        // −180 to 0 and latitude 0 to about 85.05.
        double northLatitude = mercatorToLatitude(180 - y / tilesPerSide * 360);
        double southLatitude = mercatorToLatitude(180 - (y + 1.0) / tilesPerSide * 360);
        double eastLongitude = x / tilesPerSide * 360 - 180 + (360.0 / tilesPerSide);

        LatLng southwest = new LatLng(southLatitude, westLongitude);
        LatLng northeast = new LatLng(northLatitude, eastLongitude);

        return new LatLngBounds(southwest, northeast);
    }
}
