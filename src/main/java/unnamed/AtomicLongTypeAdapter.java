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

/**
 * Reads and writes AtomicLong as one JSON number, AtomicLongArray as a JSON array, via the number
 * adapter.
 */
public final class AtomicLongTypeAdapter extends TypeAdapter {
    
    public AtomicLongTypeAdapter(TypeAdapter getter, int kind) {
        this.typeKind = kind;
        this.elementAdapter = getter;
    }
    
    @Override
    public final Object read(JsonReader read) throws MalformedURLException, UnknownHostException, IOException {
        Number nb ;
        ArrayList al ;
        switch (this.typeKind) {
            case 0:
                nb = (Number) this.elementAdapter.read(read);
                return new AtomicLong(nb.longValue());
            default:
                // Values are buffered because the array length is known only after endArray.
                al = new ArrayList();
                read.beginArray();
                while (read.hasNext()) {
                    nb = (Number) this.elementAdapter.read(read) ;
                    al.add(Long.valueOf(nb.longValue()));
                }
                read.endArray();
                AtomicLongArray at = new AtomicLongArray(al.size());
                for (int i = 0; i < al.size(); i++) {
                    at.set(i, ((Long) al.get(i)).longValue());
                }
                return at;
        }
    }

    @Override
    public final void write(JsonWriter write, Object data) throws IOException {
        switch (this.typeKind) {
            case 0:
                // Written as a plain Long so the number adapter handles it.
                this.elementAdapter.write(write, Long.valueOf(((AtomicLong) data).get()));
                return;
            default:
                AtomicLongArray array = (AtomicLongArray) data;
                write.beginArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    this.elementAdapter.write(write, Long.valueOf(array.get(i)));
                }
                write.endArray();
                return;
        }
    }
    
    public final TypeAdapter elementAdapter;
    
    // 0 adapts an AtomicLong, any other value an AtomicLongArray
    public final int typeKind;

}
