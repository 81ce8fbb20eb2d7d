package unnamed;

/** Builds compat window insets, starting empty or from given insets. */
public class InsetsBuilder {
    public final InsetsWrapper source;

    public InsetsBuilder() {
        this(null);
    }

    public InsetsBuilder(InsetsWrapper source) {
        this.source = source;
    }

    /** Applies the built insets to the given ones; the base applies nothing. */
    public void c(InsetsWrapper insets) {
    }
}
