package unnamed;

import com.google.gson.GsonBuilder;

/** Builds a JsonMapper; featureEnabled keeps null members when writing. */
public final class JsonMapperBuilder {
    public boolean featureEnabled;

    public JsonMapper build() {
        GsonBuilder builder = new GsonBuilder();
        if (featureEnabled) builder.serializeNulls();
        return new JsonMapper(builder.create());
    }
}
