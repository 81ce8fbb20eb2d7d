package unnamed;

public interface FrameSinkListener {
  /**
   * Every callback defaults to doing nothing, so implementers override only what they need.
   */
  ListenerDefaults EMPTY = new ListenerDefaults();

  default void onEvent(LifecycleEvent event) {}

  default void onAttach() {}

  default void onDetach() {}

  default void onReset() {}
  /** A frame of the sink's output was handled. */
  default void apply(Frame frame) {}
}
