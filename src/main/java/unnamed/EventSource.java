package unnamed;

/** Where load events come from: the window index id. */
public final class EventSource {
  public final int id;

  public EventSource(int id) {
    this.id = id;
  }
}
