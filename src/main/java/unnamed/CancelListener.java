/*
 * Callback pair that signals either a cancellation or a finish.
 */
package unnamed;

public interface CancelListener {
    void onCancel();

    void onFinish();
}
