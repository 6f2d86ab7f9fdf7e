/*
 * Stores directed waypoint edges keyed first by source id and then by target id, so each ordered
 * pair holds at most one edge. addEdge and addEdges store every edge in both directions.
 * addEdgeCollection, removeEdge and removeEdgeCollection act only on the exact directed edges they
 * are given.
 */
package com.fenterio.vmms.wayfinding.edges;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.wayfinding.graph.WaypointEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class EdgeCollection {

    /**
     * The outer key is the source id and the inner key the target id; ShortestPathFinder reads
     * this map directly to find neighbours.
     */
    public Map<String, Map<String, WaypointEdge>> edgesBySource;

    public EdgeCollection(){
        edgesBySource = new HashMap<>();
    }

    private void insertEdge(WaypointEdge edge){
        if(edgesBySource.containsKey(edge.sourceId)){
            Map<String, WaypointEdge> targets = edgesBySource.get(edge.sourceId);
            if(targets == null){
                BaseLogger.logWarn(String.format("The value was null in the edgeCollection for the edge with soruce id: %s", edge.sourceId));
                targets = new HashMap<>();
            }
            // The first edge stored for a pair wins; a later edge for the same pair is ignored
            // even if its weight differs.
            if(!targets.containsKey(edge.targetId)){
                targets.put(edge.targetId, edge);
            }
        }else{
            Map<String, WaypointEdge> targets = new HashMap<>();
            targets.put(edge.targetId, edge);
            edgesBySource.put(edge.sourceId, targets);
        }
    }

    public final List<WaypointEdge> allEdges(){
        List<WaypointEdge> edges = new ArrayList<>();

        for(Map<String, WaypointEdge> edgesByTarget : edgesBySource.values()){
            for(WaypointEdge e : edgesByTarget.values()){
                edges.add(e);
            }
        }
        return edges;
    }

    public final void addEdge(WaypointEdge edge){
        if(edge != null){
            insertEdge(edge);

            // The reverse copy uses the id constructor, so the stored weight, including any
            // penalty already applied, is copied unchanged.
            WaypointEdge reverseEdge = new WaypointEdge(edge.targetId, edge.sourceId, edge.weight);
            insertEdge(reverseEdge);
        }
    }

    /**
     * Unlike addEdge, this creates no reverse edges; the other collection's entries are inserted
     * as they stand.
     */
    public final void addEdgeCollection(EdgeCollection edgeCollection){
        for(Map<String, WaypointEdge> edgesByTarget : edgeCollection.edgesBySource.values()){
            for(WaypointEdge e : edgesByTarget.values()){
                insertEdge(e);
            }
        }
    }

    public final void addEdges(List<WaypointEdge> edges){
        for(WaypointEdge e : edges){
            addEdge(e);
        }
    }

    public final void removeEdge(WaypointEdge edge){
        if(edgesBySource.containsKey(edge.sourceId)){
            Map<String, WaypointEdge> targets = edgesBySource.get(edge.sourceId);
            if(targets.containsKey(edge.targetId)){
                targets.remove(edge.targetId);
            }
            // An emptied target map is dropped, so a source with no edges left keeps no key.
            if(targets.size() == 0){
                edgesBySource.remove(edge.sourceId);
            }
        }
    }

    public final void removeEdgeCollection(EdgeCollection edgeCollection){
        for(Map<String, WaypointEdge> edgesByTarget : edgeCollection.edgesBySource.values()){
            for(WaypointEdge e : edgesByTarget.values()){
                removeEdge(e);
            }
        }
    }


}
