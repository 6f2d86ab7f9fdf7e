/*
 * Assembles one routing graph from indoor and outdoor buildings by gathering each floor's
 * waypoints, floor edges and exit edges. Stair and elevator waypoints that share a building and
 * sequence are linked across floors into separate transition collections. The floors' own stair
 * and elevator edges also stay apart, and none of these are added to edges here. Exits of
 * different buildings that sit on the same spot are fused by moving the outdoor exit's links onto
 * the other one. Only then does exitEdges join edges, so routing sees the rewired links.
 */
package com.fenterio.vmms.wayfinding.graph;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuilding;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.wayfinding.edges.EdgeCollection;
import com.fenterio.vmms.wayfinding.enums.WaypointPosition;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class WaypointGraph
{
    /**
     * Ids of all gathered waypoints in gathering order; rewireEdge removes the id of each exit
     * merged away.
     */
    final List<String> nodeIds = new ArrayList<>();
    /** All edges in the graph */
    public final EdgeCollection edges;

    public EdgeCollection stairTransitionEdges;
    public EdgeCollection elevatorTransitionEdges;
    public EdgeCollection stairEdges;
    public EdgeCollection elevatorEdges;
    private EdgeCollection exitEdges;

    /**
     * Maps id to waypoint for ShortestPathFinder.pathTo; a later floor overwrites an earlier entry
     * with the same id.
     */
    Map<String, Waypoint> waypointsById = new HashMap<>();

    public WaypointGraph(Map<String, MapBuilding> buildings, Map<String, MapOutdoorBuilding> outdoorBuildings) {

        List<Waypoint> waypoints = new ArrayList<>();
        EdgeCollection edgeCollection = new EdgeCollection();

        stairEdges = new EdgeCollection();
        elevatorEdges = new EdgeCollection();
        exitEdges = new EdgeCollection();

        List<Waypoint> stairWaypoints = new ArrayList<>();
        List<Waypoint> elevatorWaypoints = new ArrayList<>();
        List<Waypoint> exitWaypoints = new ArrayList<>();

        // These locals shadow the fields of the same name and are assigned to them once every
        // building has been read.
        EdgeCollection stairTransitionEdges = new EdgeCollection();
        EdgeCollection elevatorTransitionEdges = new EdgeCollection();

        for(Map.Entry<String, MapBuilding> buildingEntry : buildings.entrySet()){
            MapBuilding building = buildingEntry.getValue();
            Map<String, BaseMapBuildingFloor> mapFloors = building.getFloors();

            for(Map.Entry<String, BaseMapBuildingFloor> floorEntry : mapFloors.entrySet()){
                // Indoor floors are cast to MapBuildingFloor, so any other floor type in a
                // MapBuilding throws ClassCastException.
                MapBuildingFloor floor = (MapBuildingFloor) floorEntry.getValue();

                waypoints.addAll((floor.getWaypoints()));
                waypointsById.putAll(floor.getWaypointsMap());
                edgeCollection.addEdgeCollection(floor.getEdgeCollection());
                elevatorEdges.addEdgeCollection(floor.getElevatorEdgeCollection());
                stairEdges.addEdgeCollection(floor.getStairEdgeCollection());
                exitEdges.addEdgeCollection(floor.getExitEdgeCollection());

                for(Waypoint w : floor.getWaypoints()){
                    if(w.getType().equals(WaypointType.ELEVATOR)){
                        elevatorWaypoints.add(w);
                    }else if(w.getType().equals(WaypointType.STAIRS)){
                        stairWaypoints.add(w);
                    }else if(w.getType().equals(WaypointType.EXIT)){
                        exitWaypoints.add(w);
                    }

                }
            }

            // The stair and elevator lists are declared outside the building loop, so each call
            // sees waypoints from every building read so far. sequenceEdges filters by building,
            // and EdgeCollection ignores pairs it already holds.
            List<WaypointEdge> elevatorEdgesConnectingFloors = sequenceEdges(elevatorWaypoints);
            List<WaypointEdge> stairEdgesConnectingFloors = sequenceEdges(stairWaypoints);

            elevatorTransitionEdges.addEdges(elevatorEdgesConnectingFloors);
            stairTransitionEdges.addEdges(stairEdgesConnectingFloors);
        }

        // Outdoor floors contribute waypoints, floor edges and exit edges, but no stair or
        // elevator links.
        for(Map.Entry<String, MapOutdoorBuilding> outdoorBuildingEntry : outdoorBuildings.entrySet()){
            MapOutdoorBuilding outdoorBuilding = outdoorBuildingEntry.getValue();
            Map<String, BaseMapBuildingFloor> outdoorMapFloors = outdoorBuilding.getFloors();

            for(Map.Entry<String, BaseMapBuildingFloor> floorEntry : outdoorMapFloors.entrySet()){
                MapOutdoorBuildingFloor floor = (MapOutdoorBuildingFloor) floorEntry.getValue();

                waypoints.addAll((floor.getWaypoints()));
                waypointsById.putAll(floor.getWaypointsMap());
                edgeCollection.addEdgeCollection(floor.getEdgeCollection());
                exitEdges.addEdgeCollection(floor.getExitEdgeCollection());

                for(Waypoint w : floor.getWaypoints()){
                    if(w.getType().equals(WaypointType.EXIT)){
                        exitWaypoints.add(w);
                    }

                }
            }
        }

        for(Waypoint w : waypoints){
            nodeIds.add(w.getId());
        }

        this.edges = edgeCollection;
        this.elevatorTransitionEdges = elevatorTransitionEdges;
        this.stairTransitionEdges = stairTransitionEdges;

        mergeOverlappingExits(exitWaypoints);

        edges.addEdgeCollection(exitEdges);
    }

    /**
     * Collects edges with the waypoint at either end; an edge with the waypoint at both ends is
     * added twice.
     */
    private static List<WaypointEdge> edgesTouching(Waypoint waypoint, List<WaypointEdge> edges){
        List<WaypointEdge> edgesWithWaypoint = new ArrayList<>();
        for(WaypointEdge e : edges){
            if(e.targetId.equals(waypoint.getId())){
                edgesWithWaypoint.add(e);
            }
            if(e.sourceId.equals(waypoint.getId())){
                edgesWithWaypoint.add(e);
            }
        }
        return edgesWithWaypoint;
    }

    /**
     * @param waypoints waypoints to connect
     * @return List of WaypointEdges between waypoints in the same building at the same sequence.
     */
    private static List<WaypointEdge> sequenceEdges(List<Waypoint> waypoints){
        List<WaypointEdge> edgesConnectingFloors = new ArrayList<>();
        // Pairs each waypoint with itself and every later one, so each unordered pair is checked
        // once; the equals test drops the self pair.
        for(int i = 0; i < waypoints.size(); i++){
            Waypoint waypoint1 = waypoints.get(i);
            for(int j = i; j < waypoints.size(); j++){
                Waypoint waypoint2 = waypoints.get(j);
                if(!waypoint1.equals(waypoint2)){
                    if(waypoint1.getBuilding().equals(waypoint2.getBuilding())){
                        if(waypoint1.getSequence().equals(waypoint2.getSequence())){
                            // Three elevator waypoints of one building with the same sequence on
                            // floors 1, 2 and 3 give edges 1-2, 1-3 and 2-3, each weighted 100.
                            // addEdges later stores both directions, so every floor reaches every
                            // other in one hop.
                            edgesConnectingFloors.add(new WaypointEdge(waypoint1, waypoint2, 100));
                        }
                    }
                }
            }
        }
        return edgesConnectingFloors;
    }

    /**
     * Rebuilds the edge with the endpoint equal to matchId replaced by replaceId, checking the
     * source first, and swaps it into exitEdges. An edge that touches neither id is only logged.
     */
    private void rewireEdge(WaypointEdge edge, String replaceId, String matchId){
        WaypointEdge edgeToAdd = null;
        if(edge.sourceId.equals(matchId)){
            edgeToAdd = new WaypointEdge(replaceId, edge.targetId, edge.weight);
        }else if(edge.targetId.equals(matchId)){
            edgeToAdd = new WaypointEdge(edge.sourceId, replaceId, edge.weight);
        }

        String logString = "edgeToAdd was null";
        if(edgeToAdd != null){
            // addEdge stores the new edge in both directions, but removeEdge drops only the
            // original direction.
            exitEdges.addEdge(edgeToAdd);
            exitEdges.removeEdge(edge);
            // List.remove(Object) removes a single occurrence of the merged-away id.
            nodeIds.remove(matchId);
            logString = String.format("Merged edge: %s -> %s.  Removed %s", edgeToAdd.sourceId, edgeToAdd.targetId, matchId);
        }

        BaseLogger.logDebug(logString);
    }

    /**
     * Looks at each pair of exits in different buildings on the same floor number where one is
     * OUTDOOR and the other UNKNOWN. If MapUtil.distanceBetweenPoints puts them no more than 0.01
     * apart, every exit edge touching the OUTDOOR exit is moved onto the UNKNOWN one.
     */
    private void mergeOverlappingExits(List<Waypoint> exits){
        for(int i = 0; i < exits.size(); i++){
            Waypoint w1 = exits.get(i);
            String w1Id = w1.getId();
            for(int j = i; j < exits.size(); j++){
                Waypoint w2 = exits.get(j);
                String w2Id = w2.getId();
                if(w1.equals(w2) || w1.getMapFloor().getMapBuilding().getId().equals(w2.getMapFloor().getMapBuilding().getId())){
                    continue;
                }
                if(w1.getMapFloor().getFloorNumber() == w2.getMapFloor().getFloorNumber()){
                    boolean sameLinkage =
                        (w1.getWaypointPosition() == WaypointPosition.OUTDOOR &&
                        w2.getWaypointPosition() == WaypointPosition.UNKNOWN)
                        ||
                        (w2.getWaypointPosition() == WaypointPosition.OUTDOOR &&
                            w1.getWaypointPosition() == WaypointPosition.UNKNOWN);

                    if(sameLinkage){
                        double distance = MapUtil.distanceBetweenPoints(w1.getLocation(), w2.getLocation());
                        if(distance > 0.01){ continue; }
                        // They're near each other!

                        if(w2.getWaypointPosition() == WaypointPosition.OUTDOOR){
                            // allEdges builds a new list, so rewiring exitEdges inside this loop
                            // does not disturb the iteration.
                            List<WaypointEdge> connectingEdges = edgesTouching(w2, exitEdges.allEdges());
                            for(WaypointEdge e : connectingEdges){
                                rewireEdge(e, w1Id, w2Id);
                            }
                        }else{
                            List<WaypointEdge> connectingEdges = edgesTouching(w1, exitEdges.allEdges());
                            for(WaypointEdge e : connectingEdges){
                                rewireEdge(e, w2Id, w1Id);
                            }
                        }


                    }
                }


            }
        }


    }
}
