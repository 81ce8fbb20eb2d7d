package unnamed;

/** Told when a setup starts with its info and when it finishes. */
public interface SetupListener {
    void onSetup(SetupInfo info);

    void finish();
}
