package unnamed;

/** Identifies a media period by its uid. */
public class PeriodId {
  public final Object periodUid;

  public PeriodId(Object periodUid) {
    this.periodUid = periodUid;
  }
}
