/*
 * Loads the shared venue synchronously before each test and checks the waypoint graph's edge
 * weights. Floor edges cost their distance plus a surcharge at rooms, while elevator and stair
 * edges cost a flat 100 and join only matching nodes.
 */
package com.fenterio.vmms.wayfinding.graph;

import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapTest;
import com.fenterio.vmms.vmd.model.VMDFileCollection;
import com.fenterio.vmms.wayfinding.edges.EdgeCollection;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WaypointGraphTest {
    private Map mMap;

    @Before
    public void setUp() throws Exception {
        mMap = Map.load(new VMDFileCollection(MapTest.kVenue));
    }

    private double weight(EdgeCollection edges, String from, String to) {
        // Looks up the edge from source to target; a missing edge throws a NullPointerException
        // rather than failing an assertion.
        return edges.edgesBySource.get(from).get(to).weight;
    }

    private double distance(String from, String to) {
        return MapUtil.distanceBetweenPoints(mMap.findWaypointWithId(from).getLocation(), mMap.findWaypointWithId(to).getLocation());
    }

    @Test
    public void edgesTouchingARoomCostFiveHundredMore() {
        EdgeCollection edges = mMap.findFloorWithId("floor_b1_1").getEdgeCollection();
        String room = "node_room_B1_L1_1", door = "node_waypoint_B1_L1_2", hall = "node_waypoint_B1_L1_3";

        // The 500 surcharge applies in both directions on the room edge, while the door-to-hall
        // edge, with no room, is distance alone; 1e-9 allows for floating-point rounding.
        assertEquals(distance(room, door) + 500, weight(edges, room, door), 1e-9);
        assertEquals(distance(room, door) + 500, weight(edges, door, room), 1e-9);
        assertEquals(distance(door, hall), weight(edges, door, hall), 1e-9);
    }

    @Test
    public void elevatorsAndStairsLinkOnSameBuildingAndSequence() {
        MapBuildingFloor level2 = mMap.findFloorWithId("floor_b1_2");
        // Adds two extra elevators at one spot: the first differs from node_elevator_B1_L2_9 only
        // in its last number, the second only in its B part.
        level2.addWaypoint(new Waypoint("node_elevator_B1_L2_8", new LatLng(51.5, 0.0016)));
        level2.addWaypoint(new Waypoint("node_elevator_B2_L2_9", new LatLng(51.5, 0.0016)));
        // The graph is built after these additions so that it sees the new waypoints.
        WaypointGraph graph = new WaypointGraph(mMap.getBuildings(), mMap.getOutdoorBuildings());

        assertEquals(100, weight(graph.elevatorTransitionEdges, "node_elevator_B1_L1_9", "node_elevator_B1_L2_9"), 0);
        assertEquals(100, weight(graph.elevatorTransitionEdges, "node_elevator_B1_L2_9", "node_elevator_B1_L1_9"), 0);
        // There must be exactly one edge from the level-1 elevator, to its match on level 2;
        // neither added node gets linked.
        assertEquals(1, graph.elevatorTransitionEdges.edgesBySource.get("node_elevator_B1_L1_9").size());
        assertFalse(graph.elevatorTransitionEdges.edgesBySource.containsKey("node_elevator_B1_L2_8"));
        assertFalse(graph.elevatorTransitionEdges.edgesBySource.containsKey("node_elevator_B2_L2_9"));
        assertEquals(100, weight(graph.stairTransitionEdges, "node_stair_B1_L1_7", "node_stair_B1_L2_7"), 0);
        assertFalse(graph.elevatorTransitionEdges.edgesBySource.containsKey("node_stair_B1_L1_7"));
    }
}
