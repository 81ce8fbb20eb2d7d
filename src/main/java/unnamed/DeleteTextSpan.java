package unnamed;

/**
 * Marks subtitle text that is deleted from the cue.
 */
public final class DeleteTextSpan {
}
