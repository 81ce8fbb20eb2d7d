package unnamed;

/** What the platform prompt's callback reports to (SessionAuthHost is the one in use). */
public abstract class AuthHost {
}
