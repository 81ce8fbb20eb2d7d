package unnamed;

/** The seek points around a time: a at or before it, b after it (or the same). */
public final class ms1 {
  public final ps1 a;
  public final ps1 b;

  public ms1(ps1 first, ps1 second) {
    this.a = first;
    this.b = second;
  }
}
