/*
 * Holds the styling for a plain route path and a highlighted one: stroke width with optional min
 * and max, stroke color and alpha, arrow size, and arrow fill and stroke colors. Callers fill the
 * values through the setters and read them back through the getters. toJSONObject writes them out
 * under hyphenated keys, turning each color into a string with ColorFormatter.toHexColor and
 * passing the other values through as they are.
 */
package com.fenterio.vmms.android.model.Styling;

import com.fenterio.vmms.android.map.styling.ColorFormatter;
import com.fenterio.vmms.util.logging.BaseLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains the path styling information from the venue style.
 */
public class VenueWayfindingStyle {
    /**
     * Every value is boxed, so null can stand for a value that was never given; nothing here
     * substitutes a default.
     */
    private Float pathStrokeWidth;
    private Float pathStrokeMinWidth = null;
    private Float pathStrokeMaxWidth = null;
    /**
     * Colors are held as ints and become strings only in toJSONObject, so callers of the getter
     * get the int form.
     */
    private Integer pathStrokeColor;
    private Float pathStrokeAlpha;
    private Float pathArrowSize;
    private Integer pathArrowFillColor;
    private Integer pathArrowStrokeColor;

    /**
     * The highlighted set mirrors the plain set field for field, and each one maps to the same
     * JSON key with a "highlighted-" prefix.
     */
    private Float highlightedPathStrokeWidth;
    private Float highlightedPathStrokeMinWidth = null;
    private Float highlightedPathStrokeMaxWidth = null;
    private Integer highlightedPathStrokeColor;
    private Float highlightedPathStrokeAlpha;
    private Float highlightedPathArrowSize;
    private Integer highlightedPathArrowFillColor;
    private Integer highlightedPathArrowStrokeColor;

    /**
     * Getters return the stored object as is, including null when the matching setter was never
     * called or was given null.
     */
    public Integer getHighlightedPathArrowFillColor() {
        return highlightedPathArrowFillColor;
    }

    public Float getHighlightedPathArrowSize() {
        return highlightedPathArrowSize;
    }

    public Integer getHighlightedPathArrowStrokeColor() {
        return highlightedPathArrowStrokeColor;
    }

    public Float getHighlightedPathStrokeAlpha() {
        return highlightedPathStrokeAlpha;
    }

    public Integer getHighlightedPathStrokeColor() {
        return highlightedPathStrokeColor;
    }

    public Float getHighlightedPathStrokeMaxWidth() {
        return highlightedPathStrokeMaxWidth;
    }

    public Float getHighlightedPathStrokeMinWidth() {
        return highlightedPathStrokeMinWidth;
    }

    public Float getHighlightedPathStrokeWidth() {
        return highlightedPathStrokeWidth;
    }

    public Integer getPathArrowFillColor() {
        return pathArrowFillColor;
    }

    public Float getPathArrowSize() {
        return pathArrowSize;
    }

    public Integer getPathArrowStrokeColor() {
        return pathArrowStrokeColor;
    }

    public Float getPathStrokeAlpha() {
        return pathStrokeAlpha;
    }

    public Integer getPathStrokeColor() {
        return pathStrokeColor;
    }

    public Float getPathStrokeMaxWidth() {
        return pathStrokeMaxWidth;
    }

    public Float getPathStrokeMinWidth() {
        return pathStrokeMinWidth;
    }

    public Float getPathStrokeWidth() {
        return pathStrokeWidth;
    }

    /**
     * Setters do no range or null checks, so any Float or Integer, including null, is stored and
     * later serialized unchanged.
     */
    public void setHighlightedPathArrowFillColor(Integer highlightedPathArrowFillColor) {
        this.highlightedPathArrowFillColor = highlightedPathArrowFillColor;
    }

    public void setHighlightedPathArrowSize(Float highlightedPathArrowSize) {
        this.highlightedPathArrowSize = highlightedPathArrowSize;
    }

    public void setHighlightedPathArrowStrokeColor(Integer highlightedPathArrowStrokeColor) {
        this.highlightedPathArrowStrokeColor = highlightedPathArrowStrokeColor;
    }

    public void setHighlightedPathStrokeAlpha(Float highlightedPathStrokeAlpha) {
        this.highlightedPathStrokeAlpha = highlightedPathStrokeAlpha;
    }

    public void setHighlightedPathStrokeColor(Integer highlightedPathStrokeColor) {
        this.highlightedPathStrokeColor = highlightedPathStrokeColor;
    }

    public void setHighlightedPathStrokeMaxWidth(Float highlightedPathStrokeMaxWidth) {
        this.highlightedPathStrokeMaxWidth = highlightedPathStrokeMaxWidth;
    }

    public void setHighlightedPathStrokeMinWidth(Float highlightedPathStrokeMinWidth) {
        this.highlightedPathStrokeMinWidth = highlightedPathStrokeMinWidth;
    }

    public void setHighlightedPathStrokeWidth(Float highlightedPathStrokeWidth) {
        this.highlightedPathStrokeWidth = highlightedPathStrokeWidth;
    }

    public void setPathArrowFillColor(Integer pathArrowFillColor) {
        this.pathArrowFillColor = pathArrowFillColor;
    }

    public void setPathArrowSize(Float pathArrowSize) {
        this.pathArrowSize = pathArrowSize;
    }

    public void setPathArrowStrokeColor(Integer pathArrowStrokeColor) {
        this.pathArrowStrokeColor = pathArrowStrokeColor;
    }

    public void setPathStrokeAlpha(Float pathStrokeAlpha) {
        this.pathStrokeAlpha = pathStrokeAlpha;
    }

    public void setPathStrokeColor(Integer pathStrokeColor) {
        this.pathStrokeColor = pathStrokeColor;
    }

    public void setPathStrokeMaxWidth(Float pathStrokeMaxWidth) {
        this.pathStrokeMaxWidth = pathStrokeMaxWidth;
    }

    public void setPathStrokeMinWidth(Float pathStrokeMinWidth) {
        this.pathStrokeMinWidth = pathStrokeMinWidth;
    }

    public void setPathStrokeWidth(Float pathStrokeWidth) {
        this.pathStrokeWidth = pathStrokeWidth;
    }

    /**
     * Builds a new JSONObject on each call; the fields are only read, so calling it twice gives
     * equal output for unchanged state.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so an unset width or alpha is
            // simply absent from the result rather than written as a JSON null.
            json.put("path-stroke-width", pathStrokeWidth);
            json.put("path-stroke-min-width", pathStrokeMinWidth);
            json.put("path-stroke-max-width", pathStrokeMaxWidth);
            json.put("path-stroke-color", ColorFormatter.toHexColor(pathStrokeColor));
            json.put("path-stroke-alpha", pathStrokeAlpha);
            json.put("path-arrow-size", pathArrowSize);
            json.put("path-arrow-fill-color", ColorFormatter.toHexColor(pathArrowFillColor));
            json.put("path-arrow-stroke-color", ColorFormatter.toHexColor(pathArrowStrokeColor));
            json.put("highlighted-path-stroke-width", highlightedPathStrokeWidth);
            json.put("highlighted-path-stroke-min-width", highlightedPathStrokeMinWidth);
            json.put("highlighted-path-stroke-max-width", highlightedPathStrokeMaxWidth);
            json.put("highlighted-path-stroke-color", ColorFormatter.toHexColor(highlightedPathStrokeColor));
            // Float values pass through org.json's number check, so a NaN or infinite value makes
            // put throw JSONException at that key.
            json.put("highlighted-path-stroke-alpha", highlightedPathStrokeAlpha);
            json.put("highlighted-path-arrow-size", highlightedPathArrowSize);
            json.put("highlighted-path-arrow-fill-color", ColorFormatter.toHexColor(highlightedPathArrowFillColor));
            json.put("highlighted-path-arrow-stroke-color", ColorFormatter.toHexColor(highlightedPathArrowStrokeColor));
        } catch(JSONException e) {
            BaseLogger.logError("Error creating json object for VenueWayfindingStyle, error: '" + e.getMessage() + "'");
        }

        // The object is returned even after an error, so callers cannot tell a partial result from
        // a complete one except through the logged message.
        return json;
    }
}
