package unnamed;

/** Byte position an extractor asks to continue reading from. */
public final class PositionRef {
  public long position;
}
