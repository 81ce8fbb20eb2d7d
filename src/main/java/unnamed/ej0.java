package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a request's headers.
 */
public final class ej0 {
    public final List<ColumnValue> headers = new ArrayList<>();

    public fj0 f() {
        return new fj0(new ArrayList<>(headers));
    }
}
