package unnamed;

/** Resets a fingerprint prompt's icon and message. */
public interface DialogResetTask extends Runnable {
}
