package unnamed;

/** A named marker that job completion returns instead of a state. */
public final class StateMarker {
    public final String name;

    public StateMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
