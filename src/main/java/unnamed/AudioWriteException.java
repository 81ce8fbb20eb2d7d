/*
 * Checked exception for a failed audio output write that keeps the error code and whether the
 * failure is recoverable.
 */
package unnamed;

public final class AudioWriteException extends Exception {

	public final boolean recoverable;
	public final int errorCode;

	public AudioWriteException(int errorCode, boolean recoverable) {
		super(MessageFormatter.withPrefix(errorCode, "AudioOutput write failed: "));
		this.recoverable = recoverable;
		this.errorCode = errorCode;
	}
}
