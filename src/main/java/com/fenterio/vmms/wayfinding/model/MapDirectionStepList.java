/*
 * Wraps a list of direction steps and serialises it to a JSON array, one object per step in list
 * order.
 */
package com.fenterio.vmms.wayfinding.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MapDirectionStepList {
    private List<MapDirectionStep> steps;

    public MapDirectionStepList(List<MapDirectionStep> steps) {
        // Stores the list as passed, so later changes by the caller show up in the JSON output.
        this.steps = steps;
    }

    public List<MapDirectionStep> getSteps() {
        return steps;
    }

    public void setSteps(List<MapDirectionStep> steps) {
        this.steps = steps;
    }

    public JSONArray toJSONArray() throws JSONException {
        JSONArray retval = new JSONArray();

        for (MapDirectionStep step : this.getSteps()) {
            retval.put(step.toJSONObject());
        }

        return retval;
    }

    public String toJSONString() throws JSONException {
        return toJSONArray().toString();
    }
}
