/*
 * Carries the state of a Dijkstra-style search over a WaypointGraph's edges. relax updates
 * distances, previous and unsettled from one source's outgoing edges, closestNode picks the next
 * node to process, and pathTo walks previous back from a terminal. The four public sets and maps
 * are never created here, so the caller must assign them and maintain settled. A start with no
 * recorded distance counts as Double.MAX_VALUE, and adding any weight to that stays
 * Double.MAX_VALUE, so relax from it improves nothing until the caller seeds its distance.
 */
package com.fenterio.vmms.wayfinding.graph;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.wayfinding.edges.EdgeCollection;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShortestPathFinder
{
    public Set<String> settled;
    public Set<String> unsettled;
    public Map<String, String> previous;
    public Map<String, Double> distances;

    private final EdgeCollection edges;

    public ShortestPathFinder(WaypointGraph graph)
    {
        this.graph = graph;
        this.edges = graph.edges;
    }

    private final WaypointGraph graph;

    // Known distance to a node, or Double.MAX_VALUE when none is recorded
    private double distanceTo(String node) {
        Double d = distances.get(node);
        if(d == null){
            return Double.MAX_VALUE;

        } else {
            return d;
        }
    }

    /** Returns the closest of the specified nodes.
     * @param nodes Set of nodes to consider
     * @return Closest node.
     */
    public final String closestNode(Set<String> nodes) {
        String closest = null;
        for (String n : nodes) {
            // Strict less-than keeps the first node met on a tie; an empty set returns null.
            if (closest == null || distanceTo(n) < distanceTo(closest)) {
                closest = n;
            }
        }
        return closest;
    }

    /**
     * Returns the waypoints along the shortest path to the terminal.
     *
     * @param terminal the ending Waypoint
     * @return the waypoints in order, or null if the terminal has no predecessor
     */
    public final LinkedList<Waypoint> pathTo(Waypoint terminal)
    {
        LinkedList<String> path = new LinkedList<>();
        String currentNode = terminal.getId();
        // A terminal with no recorded predecessor, such as one relax never reached, yields null.
        if(previous.get(currentNode) == null){
            return null;
        }

        // Follows predecessors until a node has none, then reverses the list: with previous C→B
        // and B→A, the walk gives C,B,A, which becomes A,B,C.
        while (true) {
            path.add(currentNode);
            if(previous.get(currentNode) == null)
            {
                break;
            }
            currentNode = previous.get(currentNode);
        }
        Collections.reverse(path);
        LinkedList<Waypoint> waypoints = new LinkedList<>();
        for (String id : path) {
            // Ids with no waypoint in the graph are logged and skipped, so the result can be
            // shorter than the id path.
            Waypoint waypoint = graph.waypointsById.get(id);
            if (waypoint != null)
            {
                waypoints.add(waypoint);
            }
            else
            {
                BaseLogger.logDebug(String.format("Could not find Waypoint with node id: %s", id));
            }
        }

        return waypoints;
    }


    /**
     * Relaxes nodes
     *
     * @param source the starting node ID.
     */
    public final void relax(String source)
    {
        if (source == null)
            return;

        Set<String> nodesToRelax = new HashSet<>();

        // Copies the source's targets into a list; a source missing from the map has no
        // neighbours, so nothing changes.
        List<WaypointEdge> allEdges = edges.edgesBySource.containsKey(source) ? new ArrayList<>(edges.edgesBySource.get(source).values()) : new ArrayList<>();
        for (WaypointEdge e : allEdges) {
            String dest = e.targetId;
            if (!settled.contains(dest))
                nodesToRelax.add(dest);
        }

        double sourceDistance = distanceTo(source);

        for (String target : nodesToRelax) {

            if(target == null){
                BaseLogger.logDebug("Node was null");
            }

            WaypointEdge edge = null;
            double distanceToNeighbour;
            // If no edge is found, a fixed weight of 100 is used and a warning is logged.
            if(edges.edgesBySource.get(source) != null)
            {
                edge = edges.edgesBySource.get(source).get(target);
            }

            if(edge != null)
            {
                distanceToNeighbour = edge.weight;
            }
            else
            {
                BaseLogger.logWarn("Tried to get a distance for an edge that did not exist.");
                distanceToNeighbour = 100;
            }


            // If there's a better route through source
            double targetDistance = distanceTo(target);
            double totalDist = sourceDistance + distanceToNeighbour;

            // Updates only on a strictly shorter route. With the source at 20 and an edge weight
            // of 35, a target still at Double.MAX_VALUE becomes 55, gets the source as its
            // predecessor, and is added to unsettled.
            if (targetDistance > totalDist) {
                distances.put(target, totalDist);
                previous.put(target, source);
                unsettled.add(target);
            }
        }
    }
}
