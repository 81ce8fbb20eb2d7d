package unnamed;

/** A player listener: told after each round of events. */
public interface BaseListener {
  default void onEvents() {}
}
