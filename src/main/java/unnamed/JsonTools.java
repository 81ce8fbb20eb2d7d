package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Parses JSON text, failing with InvalidJsonException on null or malformed text. */
public final class JsonTools {
    private JsonTools() {
    }

    public static JsonElement parse(String text) throws InvalidJsonException {
        if (text == null) throw new InvalidJsonException("null JSON text", null);
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new InvalidJsonException(e.getMessage(), e);
        }
    }
}
