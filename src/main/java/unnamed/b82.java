package unnamed;

/** The state a span filter marks; c holds its flag bits. */
public final class b82 {
    public int c;
}
