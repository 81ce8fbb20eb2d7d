package unnamed;

import java.lang.ref.Reference;

/** Reports the platform prompt's answers to a prompt session that it holds weakly. */
public final class SessionAuthHost extends AuthHost {
    public final Reference sessionHolder;

    public SessionAuthHost(Reference sessionHolder) {
        this.sessionHolder = sessionHolder;
    }
}
