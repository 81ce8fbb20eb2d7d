package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Atomic access to a job's state. */
public final class JobStateAccess {
    public static final AtomicReferenceFieldUpdater<JobCore, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobCore.class, Object.class, "state");
}
