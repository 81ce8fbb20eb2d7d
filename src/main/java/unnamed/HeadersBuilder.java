/*
 * Collects header entries in a public mutable list and builds a Headers from a copy of that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a request's headers.
 */
public final class HeadersBuilder {
    public final List<ColumnValue> headers = new ArrayList<>();

    public Headers build() {
        // Because the list is copied, headers added after build() do not reach a Headers that was
        // already built.
        return new Headers(new ArrayList<>(headers));
    }
}
