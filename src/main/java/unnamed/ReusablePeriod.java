package unnamed;

/** The period a stuck detector reuses for its timeline lookups. */
public final class ReusablePeriod extends PeriodInfo {
}
