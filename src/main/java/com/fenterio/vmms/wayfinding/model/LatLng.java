/*
 * Immutable coordinate: both doubles are final and set once in the constructor, and the value can
 * be serialized, written as JSON or printed.
 */
package com.fenterio.vmms.wayfinding.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A geographic coordinate in degrees.
 */
public class LatLng implements Serializable {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        return jsonObject;
    }

    @Override
    public String toString() {
        // %s prints each double in Java's default form, so latitude 51.5 and longitude -0.12 give
        // "(51.5, -0.12)".
        return String.format("(%s, %s)", latitude, longitude);
    }
}
