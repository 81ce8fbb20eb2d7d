package unnamed;

/** Observes a dialog's state: a dialog fragment's view owner, or a fingerprint prompt's state. */
public interface PromptCallback {
    void updateDialogState(Object state);
}
