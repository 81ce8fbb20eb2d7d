package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Frame release decisions and times, through the video frame sink. */
@RunWith(RobolectricTestRunner.class)
public class MediaFrameReleaseTest {
  static final class TestFrame implements Frame {
    long releaseTimeNs = -1;
    boolean skipped;

    @Override public void render(long releaseTimeNs) { this.releaseTimeNs = releaseTimeNs; }
    @Override public void skip() { skipped = true; }
  }

  static long nowUs() {
    return SystemClock.elapsedRealtime() * 1000L;
  }

  static FrameReleaseController controller() {
    return new FrameReleaseController(RuntimeEnvironment.getApplication(), FrameTimingEvaluator.DEFAULT, 0);
  }

  @Test
  public void sinkReleasesFirstFrameAtOnceThenSchedulesDropsAndWaits() throws Exception {
    FrameReleaseController controller = controller();
    VideoFrameSink sink = new VideoFrameSink(controller, new FrameTimer(), ClockSource.DEFAULT);
    sink.setSurface(new Surface(new SurfaceTexture(0)), null);
    List<String> listened = new ArrayList<>();
    List<Frame> handled = new ArrayList<>();
    int[] available = {0};
    sink.setOutputListener(new OutputListener() {
      @Override public void apply(Frame frame) { handled.add(frame); }
      @Override public void onReset() { available[0]++; }
    });
    sink.setFrameListener((pres, releaseNs, format, mediaFormat) -> listened.add(pres + "@" + releaseNs));
    sink.markStarted();
    assertEquals(1, controller.joiningState);
    TestFrame[] frames = {new TestFrame(), new TestFrame(), new TestFrame(), new TestFrame()};
    long[] times = {0, 33333, 66666, 1000000};
    for (int i = 0; i < 4; i++) assertTrue(sink.queueFrame(times[i], frames[i]));
    sink.registerInput(new TrackFormatBuilder().setWidth(640).setHeight(360).setFrameRate(30f).build(), 0, 0, Collections.emptyList());
    controller.enable();

    long before = System.nanoTime();
    sink.render(0, nowUs());
    // Joining state 1 forces the first frame out at once; the next waits while the position stays.
    assertTrue(frames[0].releaseTimeNs >= before);
    assertEquals(3, controller.joiningState);
    assertEquals(-1, frames[1].releaseTimeNs);

    sink.render(20000, nowUs());
    // 13 ms and 47 ms early: scheduled at their release times; 980 ms early: later.
    assertTrue(frames[1].releaseTimeNs > before && frames[2].releaseTimeNs > frames[1].releaseTimeNs);
    assertEquals(-1, frames[3].releaseTimeNs);
    assertEquals(3, listened.size());
    assertEquals(66666, sink.streamQueue.lastOutputUs);

    sink.render(1100000, nowUs());
    // 100 ms late: dropped.
    assertTrue(frames[3].skipped);
    assertEquals(Arrays.asList(frames), handled);
    assertEquals(4, available[0]);
    assertFalse(sink.isReady());
    assertFalse(sink.isEnded());
    sink.signalEndOfInput();
    assertTrue(sink.isReady());
    assertTrue(sink.isEnded());
  }

  @Test
  public void releaseActionCodes() {
    FrameReleaseController controller = controller();
    FrameReleaseInfo info = new FrameReleaseInfo();
    // No surface and not started: try later, and joining is pending while it waits.
    assertEquals(5, controller.getReleaseAction(100000, 0, nowUs(), 0, false, false, info));
    assertEquals(100000, info.earlyUs);
    assertTrue(controller.isJoiningPending(true));
    // Very late frames are forced through the evaluator.
    assertEquals(4, controller.getReleaseAction(0, 900000, nowUs(), 0, false, false, info));
    // A frame before the chased one is skipped.
    assertEquals(3, controller.getReleaseAction(1, 0, nowUs(), 0, true, false, info));

    controller.setSurface(new Surface(new SurfaceTexture(0)));
    controller.enable();
    controller.joiningState = 2;
    // State 2 releases at once from the stream start position on.
    assertEquals(0, controller.getReleaseAction(500000, 400000, nowUs(), 300000, false, false, info));
    controller.joiningState = 3;
    controller.getReleaseAction(0, 0, nowUs(), 0, false, false, info);
    assertEquals(2, controller.getReleaseAction(100000, 200000, nowUs(), 0, false, false, info));
    assertEquals(1, controller.getReleaseAction(240000, 200000, nowUs(), 0, false, false, info));
    assertTrue(info.earlyUs <= 40000 && info.earlyUs > 30000);
    // A late last frame is still scheduled.
    assertEquals(1, controller.getReleaseAction(260000, 300000, nowUs(), 0, false, true, info));
    // With a joining deadline and not joining, late frames are skipped rather than dropped.
    controller.joiningDeadline = SystemClock.elapsedRealtime() + 1000;
    assertEquals(3, controller.getReleaseAction(280000, 410000, nowUs(), 0, false, false, info));
  }

  @Test
  public void frameRateIsLearnedFromSteadyFrames() {
    FixedRateEstimator estimator = new FixedRateEstimator();
    for (int i = 0; i < 20; i++) estimator.currentMatcher.onNextFrame(i * 33333333L);
    assertTrue(estimator.isSynced());
    assertEquals(30f, estimator.getFrameRate(), 0.01f);
    estimator.currentMatcher.onNextFrame(20 * 33333333L + 5000000L);
    assertFalse(estimator.isSynced());
  }
}
