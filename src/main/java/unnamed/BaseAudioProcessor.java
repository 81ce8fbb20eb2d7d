package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Processing is active only while outputFormat differs from pb.e. a is the shared empty buffer.
 */
public abstract class BaseAudioProcessor implements sb {

	public boolean ended;
	public pb pendingOutputFormat;
	public ByteBuffer buffer;
	public ByteBuffer outputBuffer;
	public pb inputFormat;
	public pb outputFormat;
	public pb pendingInputFormat;

	public BaseAudioProcessor() {
		buffer = a;
		outputBuffer = a;
		pb audioFormat = pb.e;
		inputFormat = audioFormat;
		outputFormat = audioFormat;
		pendingInputFormat = audioFormat;
		pendingOutputFormat = audioFormat;
	}

	public abstract pb onConfigure(pb format) throws rb;

	@Override
	public final pb d(pb format) throws rb {
		// The input format is recorded even when the subclass reports that it cannot process it.
		this.inputFormat = format;
		outputFormat = onConfigure(format);
		return a() ? outputFormat : pb.e;
	}

	@Override
	public boolean a() {
		return outputFormat != pb.e;
	}

	@Override
	public boolean b() {
		// True only after end of stream once all output has been taken.
		return ended && outputBuffer == a;
	}

	@Override
	public ByteBuffer c() {
		// Pending output is handed out once. Later calls return a until more is produced.
		ByteBuffer byteBuffer = outputBuffer;
		outputBuffer = a;
		return byteBuffer;
	}

	@Override
	public final void e() {
		ended = true;
		onQueueEndOfStream();
	}

	@Override
	public final void flush() {
		outputBuffer = a;
		ended = false;
		// Flush keeps the configured formats as pending, while reset returns everything to pb.e.
		pendingInputFormat = inputFormat;
		pendingOutputFormat = outputFormat;
		onFlush();
	}

	@Override
	public final void reset() {
		outputBuffer = a;
		ended = false;
		buffer = a;
		pb audioFormat = pb.e;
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
	 * Reuses buffer when its capacity is at least i, so the previous output must be consumed
	 * first. Otherwise it allocates a direct native-order buffer of exactly i. clear sets the
	 * limit to capacity, which can be larger than i.
	 */
	public final ByteBuffer replaceOutputBuffer(int i) {
		if (buffer.capacity() < i) {
			buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
		} else {
			((Buffer) buffer).clear();
		}
		outputBuffer = buffer;
		return outputBuffer;
	}
}
