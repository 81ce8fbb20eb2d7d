package unnamed;

/** Decides whether a frame is forced out of the normal timing. */
public interface FrameTimingEvaluator {
  /** Default: a frame over 500 ms late that is not the last one is forced. */
  FrameTimingEvaluator DEFAULT = (earlyUs, positionUs, isLastFrame, treatDroppedBuffersAsSkipped) -> earlyUs < -500000L && !isLastFrame;

  boolean shouldForceRelease(long earlyUs, long positionUs, boolean isLastFrame, boolean treatDroppedBuffersAsSkipped);
}
