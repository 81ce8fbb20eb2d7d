package unnamed;

/** Holds the uid of a placeholder timeline's single period, the masking placeholder. */
public final class SinglePeriodSource {
  public static final Object UID = ObjectReplacingTimeline.PLACEHOLDER;

  private SinglePeriodSource() {}
}
