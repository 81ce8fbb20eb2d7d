package unnamed;

/**
 * Points at a target.
 */
public final class Ref {
    public final Object target;

    public Ref(Object target) {
        this.target = target;
    }
}
