package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets a continuation resume once: pending turns false on the first resume. */
public final class OneShotResumer {
    public final AtomicBoolean pending = new AtomicBoolean(true);
}
