/*
 * Builds a codec adapter for a source configuration and falls back to the synchronous factory
 * unless async mode is switched on.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;
import java.io.IOException;

/** Makes codec adapters that are asynchronous when enabled, with a callback thread per codec. */
public final class DualCodecAdapterFactory {
  public final CodecFactory callbackThreadFactory;
  public final CodecFactory queueingThreadFactory;
  /**
   * Starts false, so create takes the synchronous path until a caller sets it.
   */
  public boolean enableAsynchronous;

  public DualCodecAdapterFactory(CodecFactory callbackThreadFactory, CodecFactory queueingThreadFactory) {
    this.callbackThreadFactory = callbackThreadFactory;
    this.queueingThreadFactory = queueingThreadFactory;
  }

  public CodecAdapter create(SourceConfig configuration) throws IOException {
    if (!enableAsynchronous) return new SyncCodecAdapterFactory(0).create(configuration);
    MediaCodec codec = MediaCodec.createByCodecName(configuration.codecName);
    HandlerThread callbackThread = callbackThreadFactory.create();
    // The callback thread is started before the adapter is built, so the adapter gets a thread
    // that is already running.
    callbackThread.start();
    return new CodecAdapter(codec, true, callbackThread).start(configuration.mediaFormat);
  }
}
