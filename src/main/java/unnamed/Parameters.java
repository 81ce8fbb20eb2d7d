package unnamed;

/** Track selection parameters. */
public final class Parameters {
}
