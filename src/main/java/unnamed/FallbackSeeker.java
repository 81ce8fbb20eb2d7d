package unnamed;

/** Seeker of an input of unknown length: no seeking, unknown duration. */
public final class FallbackSeeker implements PageSeeker {
  public final int kind;

  public FallbackSeeker(int kind) {
    this.kind = kind;
  }

  @Override
  public long read(ParserInput input) {
    return -1;
  }

  @Override
  public SeekIndex createSeekMap() {
    return new SeekMapImpl(-9223372036854775807L);
  }

  @Override
  public void startSeek(long targetGranule) {}
}
