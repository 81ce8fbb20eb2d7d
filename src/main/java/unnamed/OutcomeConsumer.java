package unnamed;

/**
 * Takes a match's outcome.
 */
public interface OutcomeConsumer {
    void accept(Outcome outcome);
}
