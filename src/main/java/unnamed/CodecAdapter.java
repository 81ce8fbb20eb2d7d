package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import java.util.ArrayDeque;

/**
 * A started MediaCodec. Asynchronous: the codec's callbacks on callbackThread queue the free
 * buffer indices; synchronous: the codec is asked directly.
 */
public final class CodecAdapter extends MediaCodec.Callback {
  public final MediaCodec codec;
  public final boolean asynchronous;
  public final HandlerThread callbackThread;
  private final ArrayDeque<Integer> inputIndices = new ArrayDeque<>();
  private final ArrayDeque<Integer> outputIndices = new ArrayDeque<>();
  public MediaCodec.CodecException error;

  public CodecAdapter(MediaCodec codec, boolean asynchronous, HandlerThread callbackThread) {
    this.codec = codec;
    this.asynchronous = asynchronous;
    this.callbackThread = callbackThread;
  }

  /** A free input buffer index, or -1. */
  public synchronized int dequeueInputBufferIndex() {
    if (!asynchronous) return codec.dequeueInputBuffer(0);
    if (error != null) throw error;
    Integer index = inputIndices.poll();
    return index == null ? -1 : index;
  }

  public void release() {
    codec.release();
    if (callbackThread != null) callbackThread.quit();
  }

  @Override
  public synchronized void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
    inputIndices.add(index);
  }

  @Override
  public synchronized void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
    outputIndices.add(index);
  }

  @Override
  public synchronized void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
    error = e;
  }

  @Override
  public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {}
}
