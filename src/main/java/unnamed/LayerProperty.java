package unnamed;

import org.maplibre.android.style.layers.PropertyValue;

/** One layer property for the map (the SDK's PropertyValue): a constant or an expression array. */
public final class LayerProperty extends PropertyValue {
    public LayerProperty(String name, Object value) {
        super(name, value);
    }
}
