/*
 * Gson adapter that converts between JSON and either an AtomicLong or an AtomicLongArray;
 * typeKind, fixed at construction, picks which one. The numbers themselves are read and written by
 * elementAdapter, which must yield Number values on read and accept Long on write. This adapter
 * only adds the atomic wrapping and, for arrays, the surrounding JSON array.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongTypeAdapter extends TypeAdapter {
    
    public AtomicLongTypeAdapter(TypeAdapter elementAdapter, int kind) {
        this.typeKind = kind;
        this.elementAdapter = elementAdapter;
    }
    
    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, IOException {
        Number number ;
        ArrayList values ;
        switch (this.typeKind) {
            case 0:
                // longValue truncates a fractional number, so if elementAdapter yields a Double
                // such as 2.9 the AtomicLong holds 2.
                number = (Number) this.elementAdapter.read(reader);
                return new AtomicLong(number.longValue());
            default:
                // The element count is unknown until endArray, so longs are gathered in a list
                // before the fixed-length AtomicLongArray is made.
                values = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    number = (Number) this.elementAdapter.read(reader) ;
                    values.add(Long.valueOf(number.longValue()));
                }
                reader.endArray();
                // For example, [4, 5, 6] fills a list of three and then an array of length 3; an
                // empty JSON array gives a length-0 array.
                AtomicLongArray result = new AtomicLongArray(values.size());
                for (int i = 0; i < values.size(); i++) {
                    result.set(i, ((Long) values.get(i)).longValue());
                }
                return result;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        switch (this.typeKind) {
            case 0:
                // Writes the value read by get() at this moment; an update made after that call is
                // not reflected in the output.
                this.elementAdapter.write(writer, Long.valueOf(((AtomicLong) data).get()));
                return;
            default:
                AtomicLongArray array = (AtomicLongArray) data;
                writer.beginArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    this.elementAdapter.write(writer, Long.valueOf(array.get(i)));
                }
                writer.endArray();
                return;
        }
    }
    
    public final TypeAdapter elementAdapter;
    
    // 0 adapts an AtomicLong, any other value an AtomicLongArray
    public final int typeKind;

}
