package unnamed;

/** A seek map, as far as its duration. */
public interface SeekIndex {
  long durationUs();
}
