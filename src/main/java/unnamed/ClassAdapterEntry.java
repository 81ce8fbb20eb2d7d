/*
 * Holds a class together with a Gson TypeAdapter in two final, raw-typed fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public final class ClassAdapterEntry {
    public final Class type;
    public final TypeAdapter adapter;

    public ClassAdapterEntry(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
