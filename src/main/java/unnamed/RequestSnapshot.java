package unnamed;

/** The two values of a request at one moment. */
public final class RequestSnapshot {
  public final Object primaryValue;
  public final Object secondaryValue;

  public RequestSnapshot(Object primaryValue, Object secondaryValue) {
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
  }
}
