package unnamed;

/** A seek point: a (time in microseconds) and b (byte position); c is the start. */
public final class ps1 {
  public static final ps1 c = new ps1(0L, 0L);

  public final long a;
  public final long b;

  public ps1(long timeUs, long position) {
    this.a = timeUs;
    this.b = position;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ps1 && ((ps1) o).a == a && ((ps1) o).b == b;
  }

  @Override
  public int hashCode() {
    return (int) (31 * a + b);
  }
}
