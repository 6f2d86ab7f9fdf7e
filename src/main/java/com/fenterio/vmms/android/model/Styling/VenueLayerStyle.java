/*
 * Describes how one map layer is drawn, using optional boxed fill, text, outline, line and icon
 * values where null means unset, plus a hidden flag and a layer id. The factory methods build a
 * style with one group filled in and an empty layer id. The has... checks decide which groups are
 * present, and toJSONObject writes the id, the hidden flag and at most one group, chosen in the
 * order line, text, icon, fill.
 */
package com.fenterio.vmms.android.model.Styling;

import com.fenterio.vmms.android.map.styling.ColorFormatter;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.mapbox.mapboxsdk.style.layers.Property;

import org.json.JSONException;
import org.json.JSONObject;

public class VenueLayerStyle {
    private Integer fillColor;
    private String fillPattern;

    private String fontName;
    private Float fontSize;
    private Integer fontColor;
    private Integer fontStrokeColor;
    private Float fontStrokeWidth;
    private Float maxTextWidth;

    private Integer outlineColor;
    private Float outlineMaxWidth;
    private Float outlineMaxZoom;
    private Float outlineMinWidth;
    private Float outlineMinZoom;
    private Integer lineColor;
    private String iconName;

    private boolean hidden = false;
    private String layerId;
    private String textValue;

    /**
     * Sets layerId to an empty string rather than null, so toJSONObject always has an id to write.
     * Factory results keep this empty id until setLayerId is called.
     */
    public VenueLayerStyle() {
        this("");
    }

    public VenueLayerStyle(String layerId) {
        this.layerId = layerId;
    }

    /**
     * Skips null values, so an unset field produces no key in the output.
     */
    private static void putIfNotNull(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (value != null) {
            jsonObject.put(key, value);
        }
    }

    //region Factory construction methods
    public static VenueLayerStyle createWithFillColorValue(Integer fillColor) {
        VenueLayerStyle toReturn = new VenueLayerStyle();
        toReturn.fillColor = fillColor;
        return toReturn;
    }

    public static VenueLayerStyle createWithHiddenValue(boolean isHidden) {
        VenueLayerStyle toReturn = new VenueLayerStyle();
        toReturn.hidden = isHidden;
        return toReturn;
    }

    public static VenueLayerStyle createWithIconNameValue(String iconName) {
        VenueLayerStyle toReturn = new VenueLayerStyle();
        toReturn.iconName = iconName;
        return toReturn;
    }

    public static VenueLayerStyle createWithLineColorValue(Integer lineColor) {
        VenueLayerStyle toReturn = new VenueLayerStyle();
        toReturn.lineColor = lineColor;
        return toReturn;
    }

    /**
     * Always fills fontName and fontStrokeWidth from VMVenueStyleConstants. Because
     * fontStrokeWidth is then never null, hasTextStyle is true for the result even when every
     * argument is null.
     */
    public static VenueLayerStyle createWithTextPropertiesValue(String textValue, Float fontSize, Integer fontColor, Integer fontStrokeColor, Float maxTextWidth) {
        VenueLayerStyle toReturn = new VenueLayerStyle();
        toReturn.textValue = textValue;
        toReturn.fontSize = fontSize;
        toReturn.maxTextWidth = maxTextWidth;
        toReturn.fontName = VMVenueStyleConstants.kDefaultStyleFontName;
        toReturn.fontColor = fontColor;
        toReturn.fontStrokeColor = fontStrokeColor;
        toReturn.fontStrokeWidth = VMVenueStyleConstants.kDefaultStyleFontStrokeWidth;
        return toReturn;
    }
    //endregion

    public Integer getFillColor() {
        return fillColor;
    }

    public String getFillPattern() {
        // Treats an empty pattern the same as no pattern, returning null for both, which matches
        // the test in hasFillStyle.
        return (fillPattern != null && !fillPattern.isEmpty())
                ? fillPattern : null;
    }

    public Integer getFontColor() {
        return fontColor;
    }

    public String getFontName() {
        return fontName;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public Integer getFontStrokeColor() {
        return fontStrokeColor;
    }

    public Float getFontStrokeWidth() {
        return fontStrokeWidth;
    }

    public String getIconName() {
        return iconName;
    }

    public String getLayerId() {
        return layerId;
    }

    public Integer getLineColor() {
        return lineColor;
    }

    public Float getMaxTextWidth() {
        return maxTextWidth;
    }

    public Integer getOutlineColor() {
        return outlineColor;
    }

    public Float getOutlineMaxWidth() {
        return outlineMaxWidth;
    }

    public Float getOutlineMaxZoom() {
        return outlineMaxZoom;
    }

    public Float getOutlineMinWidth() {
        return outlineMinWidth;
    }

    public Float getOutlineMinZoom() {
        return outlineMinZoom;
    }

    public String getTextValue() {
        return textValue;
    }

    public String getVisibility() {
        // Maps the flag to Mapbox layer visibility values: NONE when hidden, VISIBLE otherwise.
        return hidden
                ? Property.NONE
                : Property.VISIBLE;
    }

    public Boolean hasFillStyle() {
        boolean hasColorFill = fillColor != null;
        boolean hasPatternFill = fillPattern != null && !fillPattern.isEmpty();
        return hasColorFill || hasPatternFill;
    }

    public boolean hasIconStyle() {
        return iconName != null && !iconName.isEmpty();
    }

    public boolean hasLineStyle() {
        return lineColor != null;
    }

    public Boolean hasTextStyle() {
        boolean hasText = textValue != null && !textValue.isEmpty();
        boolean hasFont = fontName != null && !fontName.isEmpty();
        boolean hasSize = fontSize != null;
        boolean hasMaxTextWidth = maxTextWidth != null;
        boolean hasStrokeWidth = fontStrokeWidth != null;
        boolean hasFontColor = fontColor != null;
        boolean hasFontStrokeColor = fontStrokeColor != null;
        // True if any single text field is set, so a style with only a font size counts as a text
        // style even without any text. An empty text value or font name counts as unset.
        return (hasFont || hasSize || hasText || hasFontColor || hasFontStrokeColor|| hasMaxTextWidth || hasStrokeWidth);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillPattern(String fillPattern) {
        this.fillPattern = fillPattern;
    }

    public void setFontColor(Integer fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontStrokeColor(Integer fontStrokeColor) {
        this.fontStrokeColor = fontStrokeColor;
    }

    public void setFontStrokeWidth(Float fontStrokeWidth) {
        this.fontStrokeWidth = fontStrokeWidth;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    public void setMaxTextWidth(Float maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
    }

    public void setOutlineColor(Integer outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineMaxWidth(Float outlineMaxWidth) {
        this.outlineMaxWidth = outlineMaxWidth;
    }

    public void setOutlineMaxZoom(Float outlineMaxZoom) {
        this.outlineMaxZoom = outlineMaxZoom;
    }

    public void setOutlineMinWidth(Float outlineMinWidth) {
        this.outlineMinWidth = outlineMinWidth;
    }

    public void setOutlineMinZoom(Float outlineMinZoom) {
        this.outlineMinZoom = outlineMinZoom;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    /**
     * Example: a style with lineColor and fontSize set writes only layer-id, hidden and
     * line-color, because the line branch wins and the later branches are skipped.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("layer-id", layerId);
            // Written as the string "true" or "false", not as a JSON boolean.
            jsonObject.put("hidden", Boolean.toString(hidden));
            // The else-if chain checks line first, then text, icon and fill. Fill values are
            // therefore dropped whenever a line, text or icon style is also present.
            if (hasLineStyle()) {
                putIfNotNull("line-color", ColorFormatter.toHexColor(lineColor), jsonObject);
            } else if (hasTextStyle()) {
                putIfNotNull("text-value", textValue, jsonObject);
                putIfNotNull("font-name", fontName, jsonObject);
                putIfNotNull("font-color", ColorFormatter.toHexColor(fontColor), jsonObject);
                putIfNotNull("font-stroke-color", ColorFormatter.toHexColor(fontStrokeColor), jsonObject);
                putIfNotNull("font-size", fontSize, jsonObject);
                putIfNotNull("font-stroke-width", fontStrokeWidth, jsonObject);
                putIfNotNull("max-text-width", maxTextWidth, jsonObject);
            } else if (hasIconStyle()) {
                putIfNotNull("icon-name", iconName, jsonObject);
            } else if (hasFillStyle()) {
                putIfNotNull("fill-color", ColorFormatter.toHexColor(fillColor), jsonObject);
                putIfNotNull("fill-pattern", fillPattern, jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException is logged, and the partly filled object is still returned with
            // whatever keys were put before the failure.
            BaseLogger.logError("Error creating json object for VenueLayerStyle with id: '" + layerId + "', error: '" + e.getMessage() + "'");
        }

        return jsonObject;
    } // End of toJSONObject()


}
/* End of VenueLayerStyle.java */
