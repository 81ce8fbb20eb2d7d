/*
 * Wraps a MediaCodec for one track: start sets the callbacks when asynchronous, configures the
 * codec with the format and starts it, and release frees the codec and stops the callback thread.
 * The callback methods here are empty, so buffer and format events arrive but nothing acts on
 * them.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

/** A started MediaCodec; asynchronous ones get the codec's callbacks on callbackThread. */
public final class CodecAdapter extends MediaCodec.Callback {
  public final MediaCodec codec;
  public final boolean asynchronous;
  public final HandlerThread callbackThread;

  public CodecAdapter(MediaCodec codec, boolean asynchronous, HandlerThread callbackThread) {
    this.codec = codec;
    this.asynchronous = asynchronous;
    this.callbackThread = callbackThread;
  }

  /** Configures and starts the codec (with its callbacks when asynchronous); releases it on failure. */
  public CodecAdapter start(MediaFormat format) {
    // Any runtime failure during set-up releases the codec and quits the thread before the
    // exception is rethrown.
    try {
      if (asynchronous) codec.setCallback(this, new Handler(callbackThread.getLooper()));
      codec.configure(format, null, null, 0);
      codec.start();
    } catch (RuntimeException e) {
      release();
      throw e;
    }
    return this;
  }

  public void release() {
    codec.release();
    // A synchronous adapter may have no thread, hence the null check.
    if (callbackThread != null) callbackThread.quit();
  }

  @Override
  public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {}

  @Override
  public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {}

  @Override
  public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {}

  @Override
  public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {}
}
