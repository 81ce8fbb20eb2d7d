/*
 * Declares the calls a video renderer makes on a frame sink: its lifecycle (start position, flush,
 * stop, reset, release), output surface setup, input registration with format and effects, and the
 * queuing and rendering of frames.
 */
package unnamed;

import android.view.Surface;
import java.util.List;

/** Sink of decoded video frames, called by the video renderer. */
public interface FrameSink {
  void setStartPosition(long startPositionUs);
  void signalEndOfInput();
  boolean isReady();
  boolean isEnded();
  void markStarted();
  void flush(boolean resetPosition);
  void stopOutput();
  void reset();
  void release();
  Surface getSurface();
  void setSurface(Surface surface, SurfaceParams surfaceParams);
  void clearSurface();
  boolean isInputFormatSupported(TrackFormat format);
  void setOutputListener(OutputListener listener);
  void setMetadata(List effects);
  void registerInput(TrackFormat inputFormat, long streamOffsetUs, int index, List effects);
  void setFrameListener(MediaFormatListener listener);
  void setPlaybackSpeed(float speed);
  void setVideoScalingMode(int scalingMode);
  boolean queueFrame(long timeUs, Frame frame);
  /**
   * A failure comes back as a FrameSinkException carrying the input format.
   */
  void render(long positionUs, long elapsedRealtimeUs) throws FrameSinkException;
  void join(boolean renderNextFrameImmediately);
  boolean checkReady(boolean rendererReady);
  void refresh();
}
