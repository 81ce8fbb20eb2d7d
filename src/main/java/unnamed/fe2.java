package unnamed;

/** Builds compat window insets, starting empty or from given insets. */
public class fe2 {
    public final DefaultsLoader source;

    public fe2() {
        this(null);
    }

    public fe2(DefaultsLoader source) {
        this.source = source;
    }

    /** Applies the built insets to the given ones; the base applies nothing. */
    public void c(DefaultsLoader insets) {
    }
}
