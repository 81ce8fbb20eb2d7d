/*
 * Supplies one fixed Gson TypeAdapter, but only for the raw types that kind selects. Kind 0
 * matches Number exactly, and any other kind matches Calendar or GregorianCalendar. For every
 * other type create returns null, so Gson goes on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class AdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapter adapter;

    public AdapterFactory(TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class<?> cls = typeToken.getRawType();
        switch (this.kind) {
            case 0:
                // Raw types are compared by identity, so Integer, Double and other Number
                // subclasses get null here.
                if (cls == Number.class) {
                    return this.adapter;
                }
                return null;
            default:
                if (cls == Calendar.class || cls == GregorianCalendar.class) {
                    return this.adapter;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        // Only kind 1 gets the descriptive string naming both calendar classes. Every other kind,
        // including kind 0, uses Object.toString.
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + this.adapter + "]";
            default:
                return super.toString();
        }
    }
}
