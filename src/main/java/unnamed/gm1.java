package unnamed;

/** A shared default value. */
public final class gm1 {
    public final Object value;

    public gm1(Object value) {
        this.value = value;
    }
}
