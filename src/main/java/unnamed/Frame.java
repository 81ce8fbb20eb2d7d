package unnamed;

/** A decoded frame waiting in a sink: rendered at a release time, or skipped. */
public interface Frame {
  void render(long releaseTimeNs);

  void skip();
}
