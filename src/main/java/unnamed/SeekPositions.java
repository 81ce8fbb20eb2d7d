package unnamed;

/** The seek points around a time: first at or before it, second after it (or the same). */
public final class SeekPositions {
  public final SeekPosition first;
  public final SeekPosition second;

  public SeekPositions(SeekPosition first, SeekPosition second) {
    this.first = first;
    this.second = second;
  }
}
