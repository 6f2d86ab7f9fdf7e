package com.fenterio.vmms.wayfinding;

import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.Waypath;

import java.util.List;

/**
 * Told when a route search or the turn-by-turn directions for a route are done.
 */
public interface WayfindingDelegate {
    void didFinishFindingWaypath(Waypath waypath);

    void didFailToFindWaypathWithError(Exception e);

    void didFinishCreatingTurnByTurnDirections(List<MapDirectionStep> steps);

    void didFailToCreateTurnByTurnDirectionsWithError(Exception e);
}
