package unnamed;

/**
 * A match's outcome: Present with a value, or Absent.
 */
public interface Outcome {
}
