// Stand-in for the Mapbox Android SDK 5.1.3 SymbolLayer, because the served one is backed by the
// native renderer; see Layer.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public PropertyValue<String> getTextField() {
        return getProperty("text-field");
    }

    public PropertyValue<String> getTextColor() {
        return getProperty("text-color");
    }

    public PropertyValue<String[]> getTextFont() {
        return getProperty("text-font");
    }

    /**
     * When text-size was never set, the value is null, while the real layer reports the style
     * default.
     */
    public PropertyValue<Float> getTextSize() {
        return getProperty("text-size");
    }

    public PropertyValue<String> getIconImage() {
        return getProperty("icon-image");
    }

    public PropertyValue<String> getTextHaloColor() {
        return getProperty("text-halo-color");
    }

    public PropertyValue<Float> getTextHaloWidth() {
        return getProperty("text-halo-width");
    }

    public PropertyValue<Float> getTextMaxWidth() {
        return getProperty("text-max-width");
    }
}
