package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An audio processor: d configures it for an input format (returning the output format, or pb.e
 * when inactive), a tells if active, queueInput takes input, c hands out output once, e queues
 * the end of stream, b tells if all output was taken after it.
 */
public interface sb {
  /** The empty buffer. */
  ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  pb d(pb inputAudioFormat) throws rb;

  boolean a();

  void queueInput(ByteBuffer inputBuffer);

  ByteBuffer c();

  void e();

  boolean b();

  void flush();

  void reset();
}
