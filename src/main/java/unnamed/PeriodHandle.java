package unnamed;

/** A media period created by a source. */
public interface PeriodHandle {
}
