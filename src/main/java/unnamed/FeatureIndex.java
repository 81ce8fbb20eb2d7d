package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The features of a GeoJSON FeatureCollection source as JSON text, indexed by feature id, so one
 * feature can be replaced and the collection written again.
 */
public final class FeatureIndex {
    public final String data;
    public final List<String> features = new ArrayList<>();
    public final Map<String, Integer> indexById = new HashMap<>();

    FeatureIndex(String data, JsonArray array) {
        this.data = data;
        for (JsonElement feature : array) {
            String id = featureId(feature);
            if (id != null) indexById.put(id, features.size());
            features.add(feature.toString());
        }
    }

    /** The id of a feature (top-level "id", else properties.id), or null. */
    public static String featureId(JsonElement feature) {
        if (!feature.isJsonObject()) return null;
        JsonObject object = feature.getAsJsonObject();
        JsonElement id = object.get("id");
        if ((id == null || id.isJsonNull()) && object.get("properties") != null && object.get("properties").isJsonObject()) {
            id = object.getAsJsonObject("properties").get("id");
        }
        return id == null || id.isJsonNull() || !id.isJsonPrimitive() ? null : id.getAsString();
    }

    /** The collection as GeoJSON text. */
    public String toJson() {
        return "{\"type\":\"FeatureCollection\",\"features\":[" + String.join(",", features) + "]}";
    }
}
