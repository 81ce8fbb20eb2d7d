/*
 * Decides for each decoded video frame whether to release it now or at a computed time, hold it,
 * drop it or skip it. It returns a code from 0 to 5 and fills FrameReleaseInfo with how early the
 * frame is and its target release time. Each new presentation timestamp feeds a frame-rate
 * estimator, and release times are smoothed against the last adjusted frame and snapped to the
 * vsync grid. The chosen values wait as pending in FrameTimingHelper until the next timestamp
 * makes them the anchor. enable starts vsync sampling, and the setters change state read per
 * frame.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameReleaseController {
    public final FrameTimingEvaluator videoSink;
    public final long allowedJoiningTimeMs;
    public final FrameTimingHelper releaseTimeHelper;
    /**
     * Selects the first-frame rule in getReleaseAction: state 0 gives 0 once started, 1 gives 0
     * always, 2 gives 0 once the position reaches the stream start, and 3 gives 0 under the
     * late-join conditions there.
     */
    public int joiningState;
    public long firstFramePresentationTime;
    public long lastPresentationTimeUs;
    /**
     * Deadline in elapsed-realtime milliseconds, set by setJoining; joiningStartTime, by contrast,
     * is in microseconds.
     */
    public long joiningDeadline;
    public float playbackSpeed;
    public boolean started;
    public boolean hasSurface;
    /**
     * Set when a frame is held without a surface; isJoiningPending reads it and setSurface clears
     * it.
     */
    public boolean droppedFrame;
    public TimeSource clock;
    public long joiningStartTime;
    public boolean isJoining;

    public FrameReleaseController(Context context, FrameTimingEvaluator videoSink, long allowedJoiningTimeMs) {
        super();
        this.videoSink = videoSink;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.releaseTimeHelper = new FrameTimingHelper(context);
        this.joiningState = 0;
        // The value -9223372036854775807L marks a time as unknown throughout; each use checks for
        // it before relying on the time.
        this.firstFramePresentationTime = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
        this.joiningDeadline = -9223372036854775807L;
        this.playbackSpeed = 1.0F;
        this.clock = TimeSource.DEFAULT;
    }

    /**
     * Both info fields are first set to the unknown marker, so any return before the release
     * computation leaves releaseTimeNs unknown.
     */
    public final int getReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long streamStartPositionUs,
                                      boolean chasingPreviousFrameInAn, boolean isLastFrame, FrameReleaseInfo frameReleaseInfo) {
        frameReleaseInfo.earlyUs = -9223372036854775807L;
        frameReleaseInfo.releaseTimeNs = -9223372036854775807L;
        // The positionUs seen on the first call after enable is kept; while the position stays
        // there, the frame waits with code 5.
        if (this.started && this.firstFramePresentationTime == -9223372036854775807L) {
            this.firstFramePresentationTime = positionUs;
        }
        // The estimator and frame index advance once per distinct timestamp, so repeated calls for
        // the same frame do not count it twice. The pending anchor stored while releasing the
        // previous frame is committed first.
        if (presentationTimeUs != this.lastPresentationTimeUs) {
            FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;
            long pendingFrameIndex = releaseTimeHelper.pendingLastAdjustedFrameIndex;
            if (pendingFrameIndex != -1L) {
                releaseTimeHelper.lastAdjustedFrameIndex = pendingFrameIndex;
                releaseTimeHelper.lastAdjustedReleaseTimeNs = releaseTimeHelper.pendingLastAdjustedReleaseTimeNs;
                releaseTimeHelper.lastAdjustedPresentationTimeUs = releaseTimeHelper.pendingLastPresentationTimeUs;
                releaseTimeHelper.vsyncOffsetNs = releaseTimeHelper.pendingVsyncOffsetNs;
            }

            ++releaseTimeHelper.frameIndex;
            FixedRateEstimator estimator = releaseTimeHelper.frameRateEstimator;
            long frameTimeNs = presentationTimeUs * 1000L;
            estimator.currentMatcher.onNextFrame(frameTimeNs);
            // The current matcher sees every frame. While it is not synced, a candidate matcher is
            // fed as well, seeded with the previous frame time so it starts from a pair of frames.
            if (estimator.currentMatcher.isSynced()) {
                estimator.candidateActive = false;
            } else if (estimator.lastFrameTimeNs != -9223372036854775807L) {
                // Restart the candidate matcher if it is inactive or its latest frame was an outlier.
                if (estimator.candidateActive) {
                    FrameMatcher candidate = estimator.candidateMatcher;
                    long frameCount = candidate.frameCount;
                    // outlierFlags is a ring of 15 entries indexed by frame count; this reads the
                    // flag of the candidate's latest frame.
                    if (frameCount == 0L ? false : candidate.outlierFlags[(int) ((frameCount - 1L) % 15L)]) {
                        estimator.candidateMatcher.reset();
                        estimator.candidateMatcher.onNextFrame(estimator.lastFrameTimeNs);
                    }
                } else {
                    estimator.candidateMatcher.reset();
                    estimator.candidateMatcher.onNextFrame(estimator.lastFrameTimeNs);
                }
                estimator.candidateActive = true;
                estimator.candidateMatcher.onNextFrame(frameTimeNs);
            }
            // A candidate that syncs replaces the current matcher, and the old current matcher
            // becomes the spare candidate.
            if (estimator.candidateActive && estimator.candidateMatcher.isSynced()) {
                FrameMatcher previous = estimator.currentMatcher;
                estimator.currentMatcher = estimator.candidateMatcher;
                estimator.candidateMatcher = previous;
                estimator.candidateActive = false;
            }
            estimator.lastFrameTimeNs = frameTimeNs;
            // Counts consecutive frames for which the current matcher was not synced.
            estimator.framesWithoutSync = estimator.currentMatcher.isSynced() ? 0 : estimator.framesWithoutSync + 1;
            releaseTimeHelper.updateMediaFrameRate();
            this.lastPresentationTimeUs = presentationTimeUs;
        }

        // Scale the time until presentation by the playback speed.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        // Example: presentation 1,040,000 µs, position 1,000,000 µs and speed 2 give 20,000 µs; if
        // the position was sampled 5 ms ago, earlyUs becomes 15,000.
        if (this.started) {
            // Subtract the real time that passed since the position was sampled.
            this.clock.getClass();
            earlyUs -= TimeUtil.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        frameReleaseInfo.earlyUs = earlyUs;
        // A frame being chased past returns 3 unless it is the last frame.
        if (chasingPreviousFrameInAn && !isLastFrame)
            return 3;

        // Without a surface: a forced release gives 4, a frame less than 30 ms early while started
        // gives 3, and otherwise the frame is held (5) and droppedFrame is set.
        if (!hasSurface) {
            if (this.videoSink.shouldForceRelease(earlyUs, positionUs, isLastFrame, true))
                return 4;
            if (this.started && frameReleaseInfo.earlyUs < 30000L)
                return 3;
            this.droppedFrame = true;
            return 5;
        }

        boolean shouldSkip = false;
        // The first-frame rule applies only when no joining deadline is set or setJoining(true)
        // was called; a true result returns 0 at once.
        if (joiningDeadline == -9223372036854775807L || isJoining) {
            int state = this.joiningState;
            if (state == 0) {
                shouldSkip = this.started;
            } else if (state == 1) {
                shouldSkip = true;
            } else if (state == 2) {
                shouldSkip = positionUs >= streamStartPositionUs;
            } else if (state == 3) {
                this.clock.getClass();
                long timeSinceJoiningStartTime = TimeUtil.msToUs(SystemClock.elapsedRealtime()) - this.joiningStartTime;
                // State 3 needs playback started, the position moved from the first recorded one,
                // the frame more than 30 ms late, and more than 100 ms since enable.
                shouldSkip =
                        this.started &&
                                firstFramePresentationTime != -9223372036854775807L &&
                                firstFramePresentationTime != positionUs &&
                                earlyUs < -30000L &&
                                timeSinceJoiningStartTime > 100000L;
            } else {
                StateChecks.unexpectedValue();
                return 0;
            }
        }
        // If playback is not started or the position has not moved since the first call, the frame
        // waits with 5.
        if (shouldSkip) {
            return 0;
        } else if (!this.started || positionUs == this.firstFramePresentationTime) {
            return 5;
        } else {
            this.clock.getClass();
            long nanoTime = System.nanoTime();
            FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;
            // Unadjusted target: the current time plus the early time converted to nanoseconds.
            long releaseTimeNs = frameReleaseInfo.earlyUs * 1000L + nanoTime;
            if (releaseTimeHelper.lastAdjustedFrameIndex != -1L) {
                // Predict the release time from the last adjusted frame and drop the adjustment if it drifted too far.
                float elapsedNs;
                float speed;
                // With a synced matcher, the prediction is frames since the anchor times the
                // average matched frame duration; otherwise it is the presentation-time gap.
                // Example: anchor 1,000,000,000 ns, 3 frames later at 33,333,333 ns each and speed
                // 1 gives 1,099,999,999 ns. A raw target of 1,105,000,000 ns is within 20 ms of
                // that, so the prediction is used.
                if (releaseTimeHelper.frameRateEstimator.currentMatcher.isSynced()) {
                    FixedRateEstimator estimator = releaseTimeHelper.frameRateEstimator;
                    long frameDurationNs;
                    if (estimator.currentMatcher.isSynced()) {
                        FrameMatcher matcher = estimator.currentMatcher;
                        long matchingFrameCount = matcher.matchingFrameCount;
                        frameDurationNs = matchingFrameCount == 0L ? 0L : matcher.matchingDurationSumNs / matchingFrameCount;
                    } else {
                        frameDurationNs = -9223372036854775807L;
                    }
                    elapsedNs = (releaseTimeHelper.frameIndex - releaseTimeHelper.lastAdjustedFrameIndex) * frameDurationNs;
                    speed = releaseTimeHelper.playbackSpeed;
                } else {
                    elapsedNs = (presentationTimeUs - releaseTimeHelper.lastAdjustedPresentationTimeUs) * 1000L;
                    speed = releaseTimeHelper.playbackSpeed;
                }
                long scaledElapsedNs = (long) (elapsedNs / speed);
                long candidateReleaseTimeNs = releaseTimeHelper.lastAdjustedReleaseTimeNs + scaledElapsedNs;
                if (Math.abs(releaseTimeNs - candidateReleaseTimeNs) <= 20000000L) {
                    releaseTimeNs = candidateReleaseTimeNs;
                } else {
                    releaseTimeHelper.resetAdjustment();
                }
            }
            // Stored as pending; they become the anchor when the next distinct timestamp arrives.
            releaseTimeHelper.pendingLastAdjustedFrameIndex = releaseTimeHelper.frameIndex;
            releaseTimeHelper.pendingLastAdjustedReleaseTimeNs = releaseTimeNs;
            releaseTimeHelper.pendingLastPresentationTimeUs = presentationTimeUs;
            VsyncSampler vsyncSampler = releaseTimeHelper.vsyncSampler;
            // With no sampler, or before a vsync time and duration are sampled, the release time
            // is not snapped.
            if (vsyncSampler != null) {
                long sampledVsyncTimeNs = vsyncSampler.sampledVsyncTimeNs;
                long vsyncDurationNs = releaseTimeHelper.vsyncSampler.vsyncDurationNs;
                if (sampledVsyncTimeNs != -9223372036854775807L && vsyncDurationNs != -9223372036854775807L) {
                    // Snap the release time to a neighbouring vsync, biased by the vsync offset.
                    long nextVsyncNs = (releaseTimeNs - sampledVsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + sampledVsyncTimeNs;
                    long previousVsyncNs;
                    // Places releaseTimeNs in the interval after previousVsyncNs up to and
                    // including nextVsyncNs.
                    if (releaseTimeNs <= nextVsyncNs) {
                        previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                    } else {
                        previousVsyncNs = nextVsyncNs;
                        nextVsyncNs += vsyncDurationNs;
                    }
                    long untilNextNs = nextVsyncNs - releaseTimeNs;
                    long sincePreviousNs = releaseTimeNs - previousVsyncNs;
                    long difference = Math.abs(untilNextNs - sincePreviousNs);
                    // difference is small when the release time is near the middle of the
                    // interval. Within a quarter period, the existing offset is kept, or a new
                    // quarter-period offset is chosen that favours the nearer vsync. Between a
                    // quarter and a half, the offset is 0. Otherwise the current offset carries
                    // over.
                    if (difference < vsyncDurationNs / 2L) {
                        long quarterVsyncNs = vsyncDurationNs / 4L;
                        if (difference < quarterVsyncNs) {
                            long vsyncOffsetNs = releaseTimeHelper.vsyncOffsetNs;
                            if (vsyncOffsetNs != 0L) {
                                releaseTimeHelper.pendingVsyncOffsetNs = vsyncOffsetNs;
                            } else {
                                releaseTimeHelper.pendingVsyncOffsetNs = untilNextNs < sincePreviousNs ? -quarterVsyncNs : quarterVsyncNs;
                            }
                        } else {
                            releaseTimeHelper.pendingVsyncOffsetNs = 0L;
                        }
                    } else {
                        releaseTimeHelper.pendingVsyncOffsetNs = releaseTimeHelper.vsyncOffsetNs;
                    }
                    // Example: vsync sample 0, period 16,666,666 ns and target 40,000,000 ns give
                    // an interval from 33,333,332 to 49,999,998. untilNext is 9,999,998 and
                    // sincePrevious is 6,666,668, so the difference is under a quarter and the
                    // offset becomes +4,166,666. The previous vsync wins, and subtracting 80% of
                    // the period (13,333,332) gives 20,000,000 ns.
                    releaseTimeNs = (untilNextNs + releaseTimeHelper.pendingVsyncOffsetNs >= sincePreviousNs ? previousVsyncNs : nextVsyncNs) - vsyncDurationNs * 80L / 100L;
                }
            }
            frameReleaseInfo.releaseTimeNs = releaseTimeNs;
            // earlyUs is recomputed from the snapped time, and the checks below use this value.
            long adjustedEarlyUs = frameReleaseInfo.earlyUs = (releaseTimeNs - nanoTime) / 1000L;
            boolean treatDroppedBuffersAsSkipped = false;
            // A late frame returns 3 instead of 2 when a joining deadline is set and isJoining is
            // false.
            if (this.joiningDeadline != -9223372036854775807L && !isJoining) {
                treatDroppedBuffersAsSkipped = true;
            }

            // Otherwise, more than 30 ms late and not the last frame gives 3 or 2; up to 50 ms
            // early gives 1; anything earlier gives 5.
            if (this.videoSink.shouldForceRelease(adjustedEarlyUs, positionUs, isLastFrame, treatDroppedBuffersAsSkipped)) {
                return 4;
            } else if (frameReleaseInfo.earlyUs < -30000L && !isLastFrame) {
                return treatDroppedBuffersAsSkipped ? 3 : 2;
            } else {
                return frameReleaseInfo.earlyUs <= 50000L ? 1 : 5;
            }
        }
    }

    /**
     * Returns true at once, clearing the deadline, when rendererJoining is set and joiningState is
     * 3 or a frame was held without a surface. Otherwise returns true only while elapsed realtime
     * is before the deadline; an expired deadline is cleared.
     */
    public final boolean isJoiningPending(boolean rendererJoining) {
        if (rendererJoining &&
                (this.joiningState == 3 ||
                        (!this.hasSurface && this.droppedFrame)) ) {
            this.joiningDeadline = -9223372036854775807L;
            return true;
        } else if (this.joiningDeadline == -9223372036854775807L) {
            return false;
        } else {
            this.clock.getClass();
            if (SystemClock.elapsedRealtime() < this.joiningDeadline)
                return true;

            this.joiningDeadline = -9223372036854775807L;
            return false;
        }
    }

    /** The output was reset: the next frame counts as a first frame again (joining state 0). */
    public final void resetOutputVideo() {
        this.joiningState = 0;
    }

    /**
     * A non-positive allowedJoiningTimeMs sets no deadline; otherwise the deadline is now plus
     * that many milliseconds.
     */
    public final void setJoining(boolean isJoining) {
        this.isJoining = isJoining;
        long allowedJoiningTimeMs = this.allowedJoiningTimeMs;
        long joiningDeadlineMs;
        if (allowedJoiningTimeMs > 0) {
            this.clock.getClass();
            joiningDeadlineMs = SystemClock.elapsedRealtime() + allowedJoiningTimeMs;
        } else {
            joiningDeadlineMs = -9223372036854775807L;
        }
        this.joiningDeadline = joiningDeadlineMs;
    }

    /**
     * Sets started, which the per-frame rules check, and records joiningStartTime in microseconds.
     * API 33 and later use VsyncSamplerApi33, earlier versions use LegacyVsyncSampler. With no
     * DisplayManager, or if Choreographer.getInstance throws (which is logged), no sampler is set
     * and snapping stays off.
     */
    public final void enable() {
        this.started = true;

        this.clock.getClass();
        this.joiningStartTime = TimeUtil.msToUs(SystemClock.elapsedRealtime());
        FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;
        releaseTimeHelper.started = true;
        releaseTimeHelper.resetAdjustment();
        DisplayManager displayManager = (DisplayManager) releaseTimeHelper.context.getSystemService(Context.DISPLAY_SERVICE);
        VsyncSampler vsyncSampler = null;
        sampling:
        {
            if (displayManager != null) {
                Choreographer choreographer;
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    Logger.warn("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
                    break sampling;
                }
                vsyncSampler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new VsyncSamplerApi33(choreographer, displayManager) : new LegacyVsyncSampler(choreographer, displayManager);
            }
        }
        releaseTimeHelper.vsyncSampler = vsyncSampler;
        if (vsyncSampler != null) {
            vsyncSampler.start();
        }
        releaseTimeHelper.updatePlaybackFrameRate(false);

    }

    /**
     * Maps 0 to joiningState 1, 1 to 0, and 2 to at most 2. Any other value reports an unexpected
     * value and returns without resetting the adjustment.
     */
    public final void setChangeFrameRateStrategy(int changeFrameRateStrategy) {
        if (changeFrameRateStrategy != 0) {
            if (changeFrameRateStrategy != 1) {
                if (changeFrameRateStrategy != 2) {
                    StateChecks.unexpectedValue();
                    return;
                }

                else
                    this.joiningState = Math.min(this.joiningState, 2);

            } else {
                this.joiningState = 0;
            }
        } else {
            this.joiningState = 1;
        }

        this.releaseTimeHelper.resetAdjustment();
    }

    /**
     * A new format frame rate resets both matchers and the last frame time, so earlier timestamps
     * do not feed the new estimate.
     */
    public final void setFrameRate(float frameRate) {
        FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;
        releaseTimeHelper.formatFrameRate = frameRate;
        FixedRateEstimator estimator = releaseTimeHelper.frameRateEstimator;
        estimator.currentMatcher.reset();
        estimator.candidateMatcher.reset();
        estimator.candidateActive = false;
        estimator.lastFrameTimeNs = -9223372036854775807L;
        estimator.framesWithoutSync = 0;
        releaseTimeHelper.updateMediaFrameRate();
    }

    /**
     * Frame-rate state is updated only when the surface object changes; joiningState is capped at
     * 1 on every call.
     */
    public final void setSurface(Surface surface) {
        this.hasSurface = surface != null;
        this.droppedFrame = false;
        FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;

        if (releaseTimeHelper.surface != surface) {
            releaseTimeHelper.clearSurfaceFrameRate();
            releaseTimeHelper.surface = surface;
            releaseTimeHelper.updatePlaybackFrameRate(true);
        }
        this.joiningState = Math.min(this.joiningState, 1);
    }

    public final void setPlaybackSpeed(float playbackSpeed) {
        // The speed must be positive because it divides elapsed times in getReleaseAction; an
        // unchanged value returns without updating the helper.
        ArgumentChecks.checkArgument(playbackSpeed > 0.0F);
        if (playbackSpeed == this.playbackSpeed)
            return;

        this.playbackSpeed = playbackSpeed;
        FrameTimingHelper releaseTimeHelper = this.releaseTimeHelper;
        releaseTimeHelper.playbackSpeed = playbackSpeed;
        releaseTimeHelper.updatePlaybackFrameRate(false);

    }
}
