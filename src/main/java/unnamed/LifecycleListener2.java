package unnamed;

public interface LifecycleListener2 {
  /**
   * Every callback defaults to doing nothing, so implementers override only what they need.
   */
  ListenerDefaults EMPTY = new ListenerDefaults();

  default void onEvent(LifecycleEvent onEvent) {}

  default void onAttach() {}

  default void onDetach() {}

  default void onReset() {}
  /** A frame of the sink's output was handled. */
  default void apply(Frame frame) {}
}
