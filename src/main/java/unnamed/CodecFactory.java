package unnamed;

import android.os.HandlerThread;

/** Makes a codec thread for a track type: kind 0 the callback thread, 1 the queueing thread. */
public final class CodecFactory {
  public final int trackType;
  public final int kind;

  public CodecFactory(int trackType, int kind) {
    this.trackType = trackType;
    this.kind = kind;
  }

  public HandlerThread create() {
    String prefix = kind == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:";
    return new HandlerThread(prefix + ArrayUtil.trackTypeName(trackType));
  }
}
