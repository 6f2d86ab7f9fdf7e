/*
 * Models one floor as waypoints, map units and walkable edges, and picks the destination waypoint
 * that belongs to a location. Waypoints are held twice, in a list for iteration and in a map for
 * id lookups, and addWaypoint keeps the two in step. addEdge resolves ids through the map,
 * measures the distance with MapUtil and files each edge into one of four collections by endpoint
 * type. findClosestWaypoint combines the map units with the ray-casting test pointIsInPolygon to
 * choose a waypoint.
 */
package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.wayfinding.edges.EdgeCollection;
import com.fenterio.vmms.wayfinding.graph.WaypointEdge;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMapBuildingFloor {

    private String id;
    private String name;
    private int floorNumber;
    private List<Waypoint> waypoints;
    private List<LatLng> coordinates;
    private BaseMapBuilding mapBuilding;
    /**
     * Holds regular edges only; edges touching an elevator, stair or exit waypoint go to the three
     * collections below.
     */
    private EdgeCollection edgeCollection;
    private EdgeCollection stairEdgeCollection;
    private EdgeCollection exitEdgeCollection;
    private EdgeCollection elevatorEdgeCollection;
    private java.util.Map<String, MapUnit> mapUnits;
    /**
     * Mirror of waypoints keyed by id; addEdge and getWaypointWithId read only this map.
     */
    private java.util.Map<String, Waypoint> waypointsMap;

    protected BaseMapBuildingFloor(String id){
        this(id,"");
    }

    protected BaseMapBuildingFloor(String id, String name) {
        this.id = id;
        this.name = name;
        // Derived once from the id; setId leaves it unchanged.
        this.floorNumber = parseFloorNumber(id);

        this.waypoints = new ArrayList<>();
        this.edgeCollection = new EdgeCollection();
        this.stairEdgeCollection = new EdgeCollection();
        this.exitEdgeCollection = new EdgeCollection();
        this.elevatorEdgeCollection = new EdgeCollection();
        this.mapUnits = new HashMap<>();
        this.waypointsMap = new HashMap<>();
    }

    /**
     * Uses the same suffix rule as buildings: "b1_2" gives 2, while "lobby" or "b1_G" give 1.
     */
    private static Integer parseFloorNumber(String id) {
        String[] parts = id.split("_");
        if (parts.length > 1) {
            try {
                return Integer.parseInt(parts[parts.length - 1]);
            } catch (Exception e) {
                return 1; // default
            }
        }
        return 1; // default
    }

    public void addEdge(String waypointId1, String waypointId2) {
        // Both waypoints must already have been added, because lookups go through waypointsMap.
        Waypoint waypoint1 = this.getWaypointWithId(waypointId1);
        Waypoint waypoint2 = this.getWaypointWithId(waypointId2);
        BaseLogger.logVerbose(String.format("Adding edge (%s -- %s)", waypointId1, waypointId2));
        if (waypoint1 != null && waypoint2 != null) {
            double distance = MapUtil.distanceBetweenPoints(waypoint1.getLocation(), waypoint2.getLocation());

            // The checks run in priority order. A stair-to-elevator edge goes to the elevator
            // collection and a stair-to-exit edge goes to the stair collection. Only edges with
            // neither endpoint special reach edgeCollection.
            if (waypoint1.isElevator() || waypoint2.isElevator()) {
                this.elevatorEdgeCollection.addEdge(new WaypointEdge(waypoint1, waypoint2, distance));
            } else if (waypoint1.isStair() || waypoint2.isStair()) {
                this.stairEdgeCollection.addEdge(new WaypointEdge(waypoint1, waypoint2, distance));
            } else if (waypoint1.isExit() || waypoint2.isExit()) {
                this.exitEdgeCollection.addEdge(new WaypointEdge(waypoint1, waypoint2, distance));
            } else {
                this.edgeCollection.addEdge(new WaypointEdge(waypoint1, waypoint2, distance));
            }
        } else {
            // A missing endpoint produces only a warning, and no edge is stored.
            BaseLogger.logWarn(String.format("Could not add edge (%s -- %s)", waypointId1, waypointId2));
        }
    }

    public void addMapUnit(MapUnit mapUnit) {
        mapUnits.put(mapUnit.getId(), mapUnit);
    }

    public void addWaypoint(Waypoint waypoint) {
        BaseLogger.logDebug(String.format("Adding waypoint %s", waypoint));
        // Stamps the floor id and the back-reference before storing. A duplicate id adds a second
        // list entry, while the map keeps only the latest.
        waypoint.setFloor(this.id);
        waypoint.setMapFloor(this);
        this.waypoints.add(waypoint);
        this.waypointsMap.put(waypoint.getId(), waypoint);
    }

    /**
     * Returns null when location lies in no map unit, or when no unit containing it has a
     * destination waypoint inside or within the snap distance.
     */
    public Waypoint findClosestWaypoint(LatLng location) {

        double closestInsideDistance = Double.MAX_VALUE;
        Waypoint waypoint = null;

        double closestSnapDistance = Double.MAX_VALUE;
        Waypoint closestSnappedPoint = null;

        // Units come from a HashMap, so where units overlap, the unit checked first, and thus the
        // result, follows hash order.
        for (MapUnit unit : this.getMapUnits()) {
            if (pointIsInPolygon(unit.getCoordinates(), location)) {
                List<Waypoint> waypointsInside = new ArrayList<>();
                for (Waypoint w : this.getWaypoints()) {
                    // Only destination-type waypoints are candidates.
                    if (w.isDestinationType()) {
                        if (pointIsInPolygon(unit.getCoordinates(), w.getLocation())) {
                            waypointsInside.add(w);
                        }
                        // calculate closest point, in case no waypoint is located inside  unit
                        if (waypointsInside.size() == 0) {
                            double distance = MapUtil.distanceBetweenPoints(location, w.getLocation());
                            // A waypoint becomes the snap candidate only when its MapUtil distance
                            // is below 25.0 and below that of any earlier candidate.
                            if (distance < 25.0 && distance < closestSnapDistance) {
                                closestSnappedPoint = w;
                                closestSnapDistance = distance;
                            }
                        }
                    }
                }

                // A unit with no waypoint inside but with a snap candidate returns the candidate.
                // With neither, the search moves on to the next unit.
                if (waypointsInside.size() == 0 && closestSnappedPoint != null) {
                    return closestSnappedPoint;
                } else if (waypointsInside.size() > 0) {
                    // A single inside waypoint is returned without measuring. With several, the
                    // one nearest to location wins, and ties keep the first.
                    if (waypointsInside.size() == 1) {
                        return waypointsInside.get(0);
                    } else {
                        for (Waypoint w : waypointsInside) {
                            double distance = MapUtil.distanceBetweenPoints(location, w.getLocation());
                            if (distance < closestInsideDistance) {
                                waypoint = w;
                                closestInsideDistance = distance;
                            }
                        }

                        return waypoint;
                    }
                }
            }
        }
        return closestSnappedPoint;
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    public EdgeCollection getEdgeCollection() {
        return edgeCollection;
    }

    public List<WaypointEdge> getEdges() {
        // Returns regular edges only; stair, elevator and exit edges come from their own getters.
        return this.edgeCollection.allEdges();
    }
    
    public EdgeCollection getElevatorEdgeCollection() {
        return this.elevatorEdgeCollection;
    }

    public List<WaypointEdge> getElevatorEdges() {
        return this.elevatorEdgeCollection.allEdges();
    }

    public EdgeCollection getExitEdgeCollection() {
        return this.exitEdgeCollection;
    }

    public List<WaypointEdge> getExitEdges() {
        return this.exitEdgeCollection.allEdges();
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public String getId() {
        return id;
    }

    public BaseMapBuilding getMapBuilding() {
        return this.mapBuilding;
    }

    public MapUnit getMapUnit(String unitId) {
        if (mapUnits.containsKey(unitId)) {
            return mapUnits.get(unitId);
        }
        return null;
    }

    public Collection<MapUnit> getMapUnits() {
        // This is a live view of the map's values, so units added later through addMapUnit appear
        // in it.
        return mapUnits.values();
    }

    public java.util.Map<String, MapUnit> getMapUnitsMap() {
        return this.mapUnits;
    }

    public String getName() {
        return name;
    }

    public EdgeCollection getStairEdgeCollection() {
        return stairEdgeCollection;
    }

    public List<WaypointEdge> getStairEdges() {
        return this.stairEdgeCollection.allEdges();
    }

    public Waypoint getWaypointWithId(String waypointId) {
        if (waypointsMap.containsKey(waypointId)) {
            return waypointsMap.get(waypointId);
        }
        return null;
    }

    public List<Waypoint> getWaypoints() {
        return this.waypoints;
    }

    public java.util.Map<String, Waypoint> getWaypointsMap() {
        return waypointsMap;
    }

    /**
     * Ray casting along longitude: each polygon edge whose ends straddle the point's longitude,
     * and whose crossing latitude lies above the point, flips the result. An odd count therefore
     * means inside. Take the square with lat,lon corners (0,0), (0,1), (1,1), (1,0) and the point
     * (0.5,0.5): only the edge at latitude 1 crosses above it, giving one flip and true. An empty
     * list returns false.
     */
    public boolean pointIsInPolygon(List<LatLng> polygon, LatLng point) {
        int i1, i2, n = polygon.size();
        boolean pointIsInPolygon = false;

        for(i1 = 0, i2 = n - 1; i1 < n; i2 = i1++) {
            LatLng p1 = polygon.get(i1);
            LatLng p2 = polygon.get(i2);
            // ^ binds tighter than &&, so the straddle test runs first, and edges whose ends share
            // a longitude never reach the division.
            if(p1.longitude > point.longitude ^ p2.longitude > point.longitude && (point.latitude < (p2.latitude - p1.latitude) * (point.longitude - p1.longitude) / (p2.longitude - p1.longitude) + p1.latitude)) {
                pointIsInPolygon = !pointIsInPolygon;
            }

        }
        return pointIsInPolygon;
    }

    public void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapBuilding(BaseMapBuilding mapBuilding) {
        this.mapBuilding = mapBuilding;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        // Replaces only the list; waypointsMap is left as it was, so callers set both together to
        // keep lookups consistent.
        this.waypoints = waypoints;
    }

    public void setWaypointsMap(java.util.Map<String, Waypoint> waypointsMap) {
        this.waypointsMap = waypointsMap;
    }

    @Override
    public String toString() {
        return String.format("%s (%s)", this.getName(), this.getId());
    }
}
