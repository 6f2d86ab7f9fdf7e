// Stand-in for the Mapbox Android SDK 5.1.3 Layer, because the served one keeps its properties in
// the native renderer. This one keeps its id, source, source layer, filter and properties in
// memory. A property that was never set reads as a value of null (visibility as "visible").
package com.mapbox.mapboxsdk.style.layers;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, Object> properties = new HashMap<>();
    private String sourceLayer;
    private Filter.Statement filter;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    public PropertyValue<String> getVisibility() {
        return properties.get("visibility") == null ? new PropertyValue<>("visibility", Property.VISIBLE) : this.<String>getProperty("visibility");
    }

    @SuppressWarnings("unchecked")
    protected <T> PropertyValue<T> getProperty(String name) {
        return new PropertyValue<>(name, (T) properties.get(name));
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public String getSourceLayer() {
        return sourceLayer;
    }

    public void setFilter(Filter.Statement filter) {
        this.filter = filter;
    }
}
