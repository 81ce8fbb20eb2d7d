package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The jobs waiting and running, and the jobs kept by id. Once closed it changes no more.
 */
public abstract class Registry {
    public boolean closed;
    public final LinkedHashSet<Job> pending = new LinkedHashSet<>();
    public final HashSet<Job> active = new HashSet<>();
    public final HashMap<Object, Job> keyed = new HashMap<>();

    /** Lets go of what the registry holds for the job. */
    public abstract void detach(Job job);
}
