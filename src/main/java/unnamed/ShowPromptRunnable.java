/*
 * Wraps a call to the fragment's showPrompt as a Runnable, so the prompt can be shown later or
 * elsewhere.
 */
package unnamed;

/** Shows the fragment's prompt when run. */
public final class ShowPromptRunnable implements Runnable {
    public final BiometricPromptFragment fragment;

    public ShowPromptRunnable(BiometricPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
