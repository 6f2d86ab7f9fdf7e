/*
 * Contract for labelers that try to write a directional description onto one path segment,
 * returning true when they label it.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.List;

public interface DirectionLabeler {

    boolean label(Waypoint originWaypoint, Waypoint destinationWaypoint,
                  PathMetadata pathMetadata, List<Waypoint> pointsOfFocus,
                  List<Waypoint> allWaypoints, Map map);
}
