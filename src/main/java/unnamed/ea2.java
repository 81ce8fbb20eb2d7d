package unnamed;

/** The default settings object that {@link SharedDefaults} wraps. */
public final class ea2 {
}
