package unnamed;

/** A named property that an animator sets. */
public final class AnimatedProperty {
    public final String name;

    public AnimatedProperty(String name) {
        this.name = name;
    }
}
