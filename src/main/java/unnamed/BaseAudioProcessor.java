package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Processing is active only while outputFormat differs from AudioProcessorFormat.NOT_SET.
 * EMPTY_BUFFER is the shared empty buffer.
 */
public abstract class BaseAudioProcessor implements AudioProcessor {

	public boolean ended;
	public AudioProcessorFormat pendingOutputFormat;
	public ByteBuffer buffer;
	public ByteBuffer outputBuffer;
	public AudioProcessorFormat inputFormat;
	public AudioProcessorFormat outputFormat;
	public AudioProcessorFormat pendingInputFormat;

	public BaseAudioProcessor() {
		buffer = EMPTY_BUFFER;
		outputBuffer = EMPTY_BUFFER;
		AudioProcessorFormat audioFormat = AudioProcessorFormat.NOT_SET;
		inputFormat = audioFormat;
		outputFormat = audioFormat;
		pendingInputFormat = audioFormat;
		pendingOutputFormat = audioFormat;
	}

	public abstract AudioProcessorFormat onConfigure(AudioProcessorFormat format) throws UnhandledAudioFormatException;

	@Override
	public final AudioProcessorFormat configure(AudioProcessorFormat format) throws UnhandledAudioFormatException {
		// The input format is recorded even when the subclass reports that it cannot process it.
		this.inputFormat = format;
		outputFormat = onConfigure(format);
		return isActive() ? outputFormat : AudioProcessorFormat.NOT_SET;
	}

	@Override
	public boolean isActive() {
		return outputFormat != AudioProcessorFormat.NOT_SET;
	}

	@Override
	public boolean isEnded() {
		// True only after end of stream once all output has been taken.
		return ended && outputBuffer == EMPTY_BUFFER;
	}

	@Override
	public ByteBuffer getOutput() {
		// Pending output is handed out once. Later calls return EMPTY_BUFFER until more is
		// produced.
		ByteBuffer byteBuffer = outputBuffer;
		outputBuffer = EMPTY_BUFFER;
		return byteBuffer;
	}

	@Override
	public final void queueEndOfStream() {
		ended = true;
		onQueueEndOfStream();
	}

	@Override
	public final void flush() {
		outputBuffer = EMPTY_BUFFER;
		ended = false;
		// Flush keeps the configured formats as pending, while reset returns everything to
		// AudioProcessorFormat.NOT_SET.
		pendingInputFormat = inputFormat;
		pendingOutputFormat = outputFormat;
		onFlush();
	}

	@Override
	public final void reset() {
		outputBuffer = EMPTY_BUFFER;
		ended = false;
		buffer = EMPTY_BUFFER;
		AudioProcessorFormat audioFormat = AudioProcessorFormat.NOT_SET;
		inputFormat = audioFormat;
		outputFormat = audioFormat;
		pendingInputFormat = audioFormat;
		pendingOutputFormat = audioFormat;
		onReset();
	}

	public void onFlush() {
	}

	public void onQueueEndOfStream() {
	}

	public void onReset() {
	}

	/**
	 * Reuses buffer when its capacity is at least size, so the previous output must be consumed
	 * first. Otherwise it allocates a direct native-order buffer of exactly size. clear sets the
	 * limit to capacity, which can be larger than size.
	 */
	public final ByteBuffer replaceOutputBuffer(int size) {
		if (buffer.capacity() < size) {
			buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
		} else {
			((Buffer) buffer).clear();
		}
		outputBuffer = buffer;
		return outputBuffer;
	}
}
