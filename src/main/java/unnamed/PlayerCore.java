package unnamed;

import android.os.Looper;

/** The player's state as its application thread sees it, with its listeners. */
public class PlayerCore {
  public final Looper dispatcher;
  public final ListenerSet listeners = new ListenerSet();
  public final EventLooper looper = new EventLooper(listeners);
  public final PeriodInfo period = new PeriodInfo();
  public PlaybackUpdate playbackInfo;
  public boolean playbackFlag;
  public PlaybackError playbackError;
  public int adIndexInAdGroup = -1;
  /** Where entries for the player go (TaskDispatcher kind 2) and who reports its analytics events (kind 3). */
  public Object eventTarget;
  /** The video output that frames are rendered to now. */
  public Object currentOutput;
  public final EventReporter eventReporter = new EventReporter();
  /**
   * The playback thread's operations not yet acknowledged, the discontinuity reason of the last
   * one that moved the position (pendingFlag while one did), the masked window and position, and
   * the playlist's windows (TaskDispatcher kind 16).
   */
  public int pendingOps;
  public int pendingPosition;
  public boolean pendingFlag;
  public int pendingWindowIndex = -1;
  public long pendingPositionUs;
  public final java.util.List<WindowHolder> windows = new java.util.ArrayList<>();

  /** The window playing: the masked one while the timeline is empty. */
  public int resolveWindowIndex() {
    Timeline timeline = playbackInfo.timeline;
    return timeline.isEmpty() ? pendingWindowIndex : timeline.getPeriodByUid(playbackInfo.period.periodUid, period).windowIndex;
  }

  /**
   * Takes the new playback and tells the listeners: event 0 when the timeline changed, event 11
   * when the position jumped (each with its reason).
   */
  public void notifyUpdate(PlaybackUpdate update, int timelineChangeReason, boolean positionJumped, int discontinuityReason,
      long contentStartPositionUs, int windowIndex) {
    PlaybackUpdate previous = playbackInfo;
    playbackInfo = update;
    if (previous == null || previous.timeline != update.timeline) {
      listeners.sendEvent(0, timelineChangeReason);
    }
    if (positionJumped) {
      listeners.sendEvent(11, discontinuityReason);
    }
  }

  public PlayerCore(Looper dispatcher, PlaybackUpdate playbackInfo) {
    this.dispatcher = dispatcher;
    this.playbackInfo = playbackInfo;
  }

  public void verifyApplicationThread() {
    if (Looper.myLooper() != dispatcher) throw new IllegalStateException("Player is accessed on the wrong thread.");
  }

  public int getPlaybackState() {
    return playbackInfo.playbackState;
  }

  public boolean getPlayWhenReady() {
    return playbackInfo.playWhenReady;
  }

  public Timeline getCurrentTimeline() {
    return playbackInfo.timeline;
  }

  public int getCurrentPeriodIndex() {
    Timeline timeline = playbackInfo.timeline;
    return timeline.isEmpty() ? 0 : timeline.getIndexOfPeriod(playbackInfo.period.periodUid);
  }

  /** The playing ad group, -1 for content. */
  public int getCurrentWindowIndex() {
    return playbackInfo.period.adGroupIndex;
  }

  /** The playing ad in its group, -1 for content. */
  public int getCurrentItemIndex() {
    return playbackInfo.period.isAd() ? adIndexInAdGroup : -1;
  }

  /** Position in ms. */
  public long getCurrentPosition() {
    return ArrayUtil.usToMs(playbackInfo.positionUs);
  }

  /** Where the current period starts in its window, in ms (0 when empty). */
  public long getContentPositionOffset() {
    Timeline timeline = playbackInfo.timeline;
    if (timeline.isEmpty()) return 0;
    return ArrayUtil.usToMs(timeline.getPeriodByUid(playbackInfo.period.periodUid, period).positionInWindowUs);
  }
}
