package unnamed;

import java.util.List;

/**
 * A subtitle: its event times and the cues shown at a time.
 */
public interface ls1 {
    /** The index of the first event after timeUs, or -1. */
    int d(long timeUs);

    /** The number of event times. */
    int w();

    /** The event time at index. */
    long f(int index);

    /** The cues shown at timeUs. */
    List o(long timeUs);
}
