package unnamed;

/**
 * A matcher and the consumer of its outcome.
 */
public final class MatchEntry {
    public final ValueMatcher matcher;
    public final OutcomeConsumer consumer;

    public MatchEntry(ValueMatcher matcher, OutcomeConsumer consumer) {
        this.matcher = matcher;
        this.consumer = consumer;
    }
}
