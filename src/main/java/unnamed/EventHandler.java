package unnamed;

/** An event handed to each listener of a listener set. */
public interface EventHandler {
  void invoke(Object listener);
}
