package unnamed;

/** The period a stuck detector reuses for its timeline lookups. */
public final class SharedBuffer extends PeriodInfo {
}
