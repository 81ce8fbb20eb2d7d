package unnamed;

/** Tells whether the Play services location engine can be used. */
public interface LocationSupport {
    boolean isFusedLocationAvailable();
}
