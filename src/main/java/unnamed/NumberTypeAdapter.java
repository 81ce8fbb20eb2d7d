/*
 * Gson adapter that reads a JSON string or number token with a ToNumberPolicy selected by
 * strategy, and reads JSON null as null. Any other token is rejected with a syntax error naming
 * the reader's path. The shared factory wraps one instance with strategy 2.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public static final AdapterFactory numberFactory;

    static {
        numberFactory = new AdapterFactory(new NumberTypeAdapter(2), 0);
    }

    /** The ToNumberPolicy to read with, as its ordinal + 1. */
    public final int strategy;

    public NumberTypeAdapter(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        int ordinal = token.ordinal();
        // In Gson's JsonToken order, ordinal 5 is STRING, 6 is NUMBER and 8 is NULL.
        if (ordinal == 5 || ordinal == 6) {
            // strategy minus one indexes the policy constants, so strategy 2 selects index 1. A
            // strategy of 0 or past the last constant throws ArrayIndexOutOfBoundsException.
            return ToNumberPolicy.values()[strategy - 1].readNumber(reader);
        }
        if (ordinal == 8) {
            reader.nextNull();
            return null;
        }
        throw new JsonSyntaxException("Expecting number, got: " + token + "; at path " + reader.getPath());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // A value that is not a Number throws ClassCastException.
        writer.value((Number) value);
    }
}
