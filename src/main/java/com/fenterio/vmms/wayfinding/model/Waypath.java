/*
 * Holds an ordered list of waypoints and renders it as a JSON object with one "waypoints" array.
 * Each element is built by parsing that waypoint's own JSON string back into an object.
 */
package com.fenterio.vmms.wayfinding.model;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Waypath {

    private LinkedList<Waypoint> waypoints;

    public Waypath(Collection<Waypoint> waypoints) {
        // Copies the collection into a fresh list, so later changes to the argument do not affect
        // this path; getWaypoints returns this list itself.
        this.waypoints = new LinkedList<>(waypoints);
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(Collection<Waypoint> waypoints) {
        this.waypoints = new LinkedList<>(waypoints);
    }

    public String toJSONString() throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Waypoint waypoint : waypoints) {
            jsonArray.put(new JSONObject(waypoint.toJSONString()));
        }

        object.put("waypoints", jsonArray);
        return object.toString();
    }


}
