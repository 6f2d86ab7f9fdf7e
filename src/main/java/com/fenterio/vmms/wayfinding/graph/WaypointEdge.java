/*
 * Holds a directed edge between two waypoint ids with its weight; the waypoint constructor may add
 * a penalty, while the id constructor copies the values as given.
 */
package com.fenterio.vmms.wayfinding.graph;

import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.Waypoint;

/**
 * Edges between a pair of Waypoints
 */
public final class WaypointEdge
{
    public final String sourceId;
    public final String targetId;
    public final double weight;

    public WaypointEdge(Waypoint waypoint1, Waypoint waypoint2, double weight)
    {
        sourceId = waypoint1.getId();
        targetId = waypoint2.getId();

        // Adds 500 when either end is a ROOM, AMENITY or FIXTURE, so weight 12 becomes 512 and
        // routes through such waypoints cost more.
        if((waypoint1.getType().equals(WaypointType.ROOM) || waypoint2.getType().equals(WaypointType.ROOM)) ||
                waypoint1.getType().equals(WaypointType.AMENITY) || waypoint2.getType().equals(WaypointType.AMENITY) ||
                waypoint1.getType().equals(WaypointType.FIXTURE) || waypoint2.getType().equals(WaypointType.FIXTURE))
        {
            this.weight = weight + 500;
        }
        else
        {
            this.weight = weight;
        }
    }

    /**
     * Applies no penalty; reverse and rewired copies use this constructor, so they keep the weight
     * as it already is.
     */
    public WaypointEdge(String sourceId, String targetId, double weight)
    {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.weight = weight;
    }

    @Override
    public final String toString(){
        return sourceId + " " + targetId;
    }
}
