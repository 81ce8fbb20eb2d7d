package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A request's headers, as name and value pairs in their order.
 */
public final class Headers implements Iterable<ColumnValue> {
    public final List<ColumnValue> headers;

    public Headers(List<ColumnValue> headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    @Override
    public Iterator<ColumnValue> iterator() {
        return headers.iterator();
    }

    /** A builder that starts with these headers. */
    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.headers.addAll(headers);
        return builder;
    }
}
