package org.maplibre.android.style.layers;

/** Stand-in for the SDK's layer property: a name and its value (a constant or an expression array). */
public class PropertyValue {
    public final String name;
    public final Object value;

    public PropertyValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
