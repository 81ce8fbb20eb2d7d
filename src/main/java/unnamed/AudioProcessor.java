package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An audio processor: configure sets it up for an input format (returning the output format, or
 * AudioProcessorFormat.NOT_SET when inactive), isActive tells if active, queueInput takes input,
 * getOutput hands out output once, queueEndOfStream queues the end of stream, isEnded tells if all
 * output was taken after it.
 */
public interface AudioProcessor {
  /** The empty buffer. */
  ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  AudioProcessorFormat configure(AudioProcessorFormat inputAudioFormat) throws UnhandledAudioFormatException;

  boolean isActive();

  void queueInput(ByteBuffer inputBuffer);

  ByteBuffer getOutput();

  void queueEndOfStream();

  boolean isEnded();

  void flush();

  void reset();
}
