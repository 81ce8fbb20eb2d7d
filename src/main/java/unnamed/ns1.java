package unnamed;

/** A seek map: d seekable, e seek points for a time, g duration. */
public interface ns1 extends SeekIndex {
  boolean d();

  ms1 e(long timeUs);

  long g();

  @Override
  default long durationUs() {
    return g();
  }
}
