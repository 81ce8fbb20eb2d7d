package unnamed;

/**
 * Frame timestamps of a frame sink, released in order: for each one the release controller
 * decides the action, and the sink's frame is rendered at the release time or skipped; then the
 * sink's output listener is told.
 */
public final class StreamQueue {
  public final ListSink sink;
  public final FrameReleaseController releaseController;
  public final FrameTimer frameTimer;
  public final LongRingBuffer ringBuffer = new LongRingBuffer();
  public final TimestampQueue sizeQueue = new TimestampQueue();
  public final TimestampQueue timestampQueue = new TimestampQueue();
  public final FrameReleaseInfo releaseInfo = new FrameReleaseInfo();
  public long lastQueuedUs = -9223372036854775807L;
  public long lastOutputUs = -9223372036854775807L;
  public long pendingPresentationUs = -9223372036854775807L;
  public long lastStreamOffsetUs;
  public FrameSize outputSize;

  public StreamQueue(ListSink sink, FrameReleaseController releaseController, FrameTimer frameTimer) {
    this.sink = sink;
    this.releaseController = releaseController;
    this.frameTimer = frameTimer;
  }

  /** Releases the queued frames whose time has come; stops at the first one to try later (5). */
  public void render(long positionUs, long elapsedRealtimeUs) throws FrameProcessingException {
    VideoFrameSink frameSink = (VideoFrameSink) sink.target;
    while (ringBuffer.size > 0) {
      long presentationTimeUs = ringBuffer.element();
      Object offset = timestampQueue.pollFloor(presentationTimeUs);
      if (offset != null) {
        lastStreamOffsetUs = (Long) offset;
        releaseController.joiningState = Math.min(releaseController.joiningState, 1);
      }
      boolean isLastFrame = presentationTimeUs == pendingPresentationUs;
      int action = releaseController.getReleaseAction(presentationTimeUs, positionUs, elapsedRealtimeUs, lastStreamOffsetUs, false, isLastFrame, releaseInfo);
      if (action == 5) return;
      ringBuffer.remove();
      lastOutputUs = presentationTimeUs;
      Frame frame = frameSink.pendingFrames.poll();
      if (action == 0 || action == 1) {
        Object size = sizeQueue.pollFloor(presentationTimeUs);
        if (size != null) outputSize = (FrameSize) size;
        long releaseTimeNs = action == 0 ? releaseController.clock.nanoTime() : releaseInfo.releaseTimeNs;
        frameSink.listener.onMediaFormat(presentationTimeUs, releaseTimeNs, frameSink.inputFormat, null);
        // A released frame moves the joining state to 3 and restarts its timer.
        releaseController.joiningState = 3;
        releaseController.joiningStartTime = TimeUtil.msToUs(releaseController.clock.elapsedRealtime());
        if (frame != null) frame.render(releaseTimeNs);
      } else {
        if (frame != null) frame.skip();
      }
      // The output listener is told of each handled frame on the sink's executor.
      if (frame != null) frameSink.executor.execute(new TaskDispatcher(15, sink, frame));
    }
  }
}
