package unnamed;

import java.util.List;

/**
 * A subtitle: its event times and the cues shown at a time.
 */
public interface Subtitle {
    /** The index of the first event after timeUs, or -1. */
    int getNextEventTimeIndex(long timeUs);

    /** The number of event times. */
    int getEventTimeCount();

    /** The event time at index. */
    long getEventTime(int index);

    /** The cues shown at timeUs. */
    List getCues(long timeUs);
}
