package unnamed;

/**
 * The outcome of a match that found nothing.
 */
public final class Absent implements Outcome {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
    }
}
