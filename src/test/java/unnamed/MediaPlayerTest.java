/*
 * Tests the timelines, the player's stuck-buffering poller, its flag and action tasks and the
 * delivery of player messages, all on Robolectric's main looper. OnePeriod is a fixed one-window,
 * one-period timeline of 10 s, and Playlist wraps it so the period starts 2 s into its window.
 * bufferingPlayer builds a PlayerCore that is buffering with playWhenReady set at a given
 * position; tests then idle the looper by exact durations so timed polls and errors land at known
 * moments. Errors collects reported errors and counts event rounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timelines, the stuck-buffering poller and the player's messages and events. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
  /** One window "w0" with one period "p0" of 10 s. */
  static final class OnePeriod extends Timeline {
    @Override public int getWindowCount() { return 1; }
    @Override public int getPeriodCount() { return 1; }
    @Override public int getIndexOfPeriod(Object uid) { return "p0".equals(uid) ? 0 : -1; }
    @Override public Object getUidOfPeriod(int index) { return "p0"; }

    @Override
    public PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
      // The uid and id are filled in only when setIds is true, which the placeholder tests rely on
      // to see null uids.
      return period.set(setIds ? "id" : null, setIds ? "p0" : null, 0, 10000000L, 0L, AdLayout.NONE, false);
    }

    @Override
    public WindowInfo getWindow(int index, WindowInfo window, long projection) {
      window.set(null, null, 0, 0, 0, true, false, null, 0, 10000000L, 0, 0);
      window.uid = "w0";
      return window;
    }
  }

  /** A playlist of the one window of OnePeriod, whose period starts 2 s into it here. */
  static final class Playlist extends TimelineImpl {
    Playlist() { super(new Timeline[]{new OnePeriod()}); }
    @Override public int getWindowCount() { return windows.length; }
    @Override public int getIndexOfPeriod(Object uid) { return windows[0].getIndexOfPeriod(uid); }

    @Override
    public PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
      // Fills the period from the wrapped timeline and then overrides its start in the window with
      // 2 s.
      windows[0].getPeriod(index, period, setIds).positionInWindowUs = 2000000L;
      return period;
    }
  }

  static final class Errors implements PlayerListener {
    final List<PlaybackError> errors = new ArrayList<>();
    int rounds;

    @Override public void onPlayerError(PlaybackError error) { errors.add(error); }
    /**
     * Counts each round of events delivered, not each event in it.
     */
    @Override public void onEvents() { rounds++; }
  }

  @Test
  public void placeholderTimelineHasOneWindowAndPeriodWithPlaceholderUids() {
    MediaEntry entry = new MediaEntry();
    TimelineAdapter timeline = new TimelineAdapter(entry);
    WindowInfo window = timeline.getWindow(0, new WindowInfo(), 0);
    assertSame(WindowInfo.SINGLE_UID, window.uid);
    assertSame(entry, window.mediaItem);
    assertTrue(window.isPlaceholder && window.isDynamic);
    assertEquals(-9223372036854775807L, window.durationUs);
    PeriodInfo period = timeline.getPeriod(0, new PeriodInfo(), true);
    assertSame(SinglePeriodSource.UID, period.uid);
    // Without setIds the placeholder period has no uid.
    assertNull(timeline.getPeriod(0, new PeriodInfo(), false).uid);
    assertEquals(0, timeline.getIndexOfPeriod(SinglePeriodSource.UID));
    assertEquals(-1, timeline.getIndexOfPeriod("other"));
    // Looking up the replacing timeline's placeholder uid resolves to the single period in window
    // 0.
    assertEquals(0, timeline.getPeriodByUid(ObjectReplacingTimeline.PLACEHOLDER, new PeriodInfo()).windowIndex);
  }

  @Test
  public void replacingTimelineMasksItsUidsAndForwardsTheRest() {
    ObjectReplacingTimeline timeline = new ObjectReplacingTimeline(new OnePeriod(), "w0", "p0");
    assertSame(ObjectReplacingTimeline.PLACEHOLDER, timeline.getUidOfPeriod(0));
    assertEquals(0, timeline.getIndexOfPeriod(ObjectReplacingTimeline.PLACEHOLDER));
    assertSame(ObjectReplacingTimeline.PLACEHOLDER, timeline.getPeriod(0, new PeriodInfo(), true).uid);
    assertSame(WindowInfo.SINGLE_UID, timeline.getWindow(0, new WindowInfo(), 0).uid);
    assertEquals(10000000L, timeline.getPeriodByUid(ObjectReplacingTimeline.PLACEHOLDER, new PeriodInfo()).durationUs);
    // Counts and navigation come from the wrapped timeline.
    assertEquals(1, timeline.getWindowCount());
    assertEquals(-1, timeline.getNextWindowIndex(0, 0, false));
    // With one window there is no next window for a second argument of 0, while 2 makes that
    // window its own next.
    assertEquals(0, timeline.getNextWindowIndex(0, 2, false));
    assertEquals(-1, timeline.getPreviousWindowIndex(0, 0));
    // Without a replacement the placeholder is looked up as it is.
    assertEquals(-1, new ObjectReplacingTimeline(new OnePeriod(), "x", null).getIndexOfPeriod(ObjectReplacingTimeline.PLACEHOLDER));
  }

  static PlayerCore bufferingPlayer(long positionUs) {
    // 8000000 µs is passed alongside the position; playbackState 2 and playWhenReady make the
    // player count as buffering for the poller.
    PlaybackUpdate info = new PlaybackUpdate(new OnePeriod(), new MediaPeriodKey("p0", -1), positionUs, 0, 8000000L);
    info.playbackState = 2;
    info.playWhenReady = true;
    return new PlayerCore(Looper.getMainLooper(), info);
  }

  @Test
  public void positionChangeReportsTheContentStartWithinTheWindow() {
    long[] contentStart = {0};
    PlayerCore core = new PlayerCore(Looper.getMainLooper(), bufferingPlayer(0).playbackInfo) {
      @Override
      public void notifyUpdate(PlaybackUpdate update, int reason, boolean jumped, int discontinuity, long contentStartPositionUs, int windowIndex) {
        contentStart[0] = contentStartPositionUs;
      }
    };
    // One window holder and one pending operation give the dispatched PendingOp a state to
    // complete against, so notifyUpdate is reached.
    core.windows.add(new WindowHolder());
    core.pendingOps = 1;
    PlaybackUpdate moved = new PlaybackUpdate(new Playlist(), new MediaPeriodKey("p0", -1), 500000L, 0, 0);
    new TaskDispatcher(16, core, new PendingOp(1, true, 0, moved)).run();
    // The position in the period plus the period's start in its window.
    assertEquals(2500000L, contentStart[0]);
  }

  @Test
  public void stuckBufferingPostsTimeoutErrorAfterTheInterval() {
    PlayerCore core = bufferingPlayer(5000000L);
    Errors listener = new Errors();
    core.listeners.register(listener);
    // The first of the four numbers, 1000, is the stuck-buffering interval in milliseconds checked
    // below.
    ComponentHolder holder = new ComponentHolder(core, new PlayerHandle(core), ClockSource.DEFAULT, 1000, 2000, 3000, 4000);
    holder.positionPoller.pollPosition();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    assertTrue(listener.errors.isEmpty());
    // The error appears exactly when 1000 ms have passed since the poll, not a millisecond
    // earlier.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(1, listener.errors.size());
    PlaybackError error = listener.errors.get(0);
    assertEquals(2, error.type);
    assertEquals(1003, error.errorCode);
    assertEquals(1000, ((StallEvent) error.getCause()).timeoutMs);
    // The error stops the player, so the poller resets.
    assertEquals(1, core.getPlaybackState());
    assertFalse(holder.positionPoller.started);
  }

  @Test
  public void progressOrLeavingBufferingReArmsOrResetsThePoller() {
    PlayerCore core = bufferingPlayer(5000000L);
    Errors listener = new Errors();
    core.listeners.register(listener);
    ComponentHolder holder = new ComponentHolder(core, new PlayerHandle(core), ClockSource.DEFAULT, 1000, 0, 0, 0);
    holder.positionPoller.pollPosition();
    // At 600 ms the position has not yet moved from 5000000.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    PlaybackUpdate moved = new PlaybackUpdate(core.playbackInfo.timeline, core.playbackInfo.period, 5500000L, 0, 8000000L);
    moved.playbackState = 2;
    moved.playWhenReady = true;
    core.playbackInfo = moved;
    // The poll at 1000 ms sees the new position and re-arms for another interval.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertTrue(listener.errors.isEmpty());
    // Another 400 ms reaches 2000 ms with no further progress, so exactly one error is posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertEquals(1, listener.errors.size());
    listener.errors.clear();
    moved.playbackState = 2;
    moved.playbackSuppressionReason = 1;
    // Buffering with a suppression reason set does not count as stuck, so polling resets the
    // poller and nothing fires in the next 5 s.
    holder.positionPoller.pollPosition();
    assertFalse(holder.positionPoller.started);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertTrue(listener.errors.isEmpty());
  }

  @Test
  public void flagTaskAndActionsSendTheirEvents() {
    PlayerCore core = bufferingPlayer(0);
    Errors listener = new Errors();
    core.listeners.register(listener);
    PlayerHolder holder = new PlayerHolder(new PlayerHandle(core));
    new PlaybackFlagTask(holder, true).run();
    assertTrue(core.playbackFlag);
    assertTrue(core.listeners.flags.contains(23));
    new PlaybackFlagTask(holder, true).run();
    // Running the task again with the same value dispatches no second round.
    assertEquals(1, listener.rounds);

    new ActionRunnable(holder, null, 0).run();
    assertTrue(core.listeners.flags.contains(1032));
    new ActionRunnable(holder, 5L).run();
    assertTrue(core.listeners.flags.contains(1010));
    new ActionRunnable(holder, null, 42).run();
    assertTrue(core.listeners.flags.contains(1009));
    // The first flag task gives one round and each of the three actions adds one, 4 in all.
    assertEquals(4, listener.rounds);

    // Invoking the adapter built with 6 reports a release timeout error to the listener with code
    // 1003.
    new MultiRoleAdapter(6).invoke(listener);
    assertEquals("Player release timed out.", listener.errors.get(0).getCause().getMessage());
    assertEquals(1003, listener.errors.get(0).errorCode);
  }

  @Test
  public void playerMessageIsDeliveredOnceAndDroppedAfterRelease() {
    List<Object> delivered = new ArrayList<>();
    PlayerInternals internals = new PlayerInternals(Looper.getMainLooper());
    PlayerMessage message = new PlayerMessage(internals, (type, payload) -> delivered.add(type), new OnePeriod(), 0, Looper.getMainLooper());
    message.send();
    shadowOf(Looper.getMainLooper()).idle();
    // After the looper runs, the message reaches its target exactly once.
    assertEquals(1, delivered.size());
    try {
      // A message can be sent only once; a second send throws.
      message.send();
      fail();
    } catch (IllegalStateException expected) {
    }
    internals.released = true;
    // Once the internals are marked released, a newly sent message is dropped and never delivered.
    new PlayerMessage(internals, (type, payload) -> delivered.add(type), new OnePeriod(), 0, Looper.getMainLooper()).send();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, delivered.size());
  }
}
