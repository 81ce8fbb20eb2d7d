/*
 * Feeds video frames to a renderer through a StreamQueue, keeping frame timestamps in a growable
 * ring buffer and leaving release timing to FrameReleaseController and FrameTimer. queueFrame
 * stores each timestamp and posts work to the executor, and render passes playback positions to
 * StreamQueue.render. signalEndOfInput marks the last queued time, so isReady and isEnded turn
 * true once output reaches it. registerInput records size and stream-offset changes at the time
 * just after the last queued frame. flush and reset return queue and renderer state to unset;
 * setStartPosition, setMetadata and refresh throw UnsupportedOperationException.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoFrameSink implements FrameSink {

    public final FrameReleaseController frameRenderer;
    public final FrameTimer frameTimer;
    public final StreamQueue streamQueue;
    /**
     * Frames in arrival order; in this class they are added by queueFrame and cleared only by
     * flush.
     */
    public final ArrayDeque<Frame> pendingFrames;

    /**
     * Last registered format; registerInput compares new formats against it, and render attaches
     * it to wrapped errors.
     */
    public TrackFormat inputFormat;
    public Surface surface;
    public FrameSinkListener outputListener;
    public Executor executor;
    public MediaFormatListener listener;
    // -9223372036854775807L marks an unset time
    public long streamOffsetUs;

    public VideoFrameSink(
            FrameReleaseController frameRenderer,
            FrameTimer frameTimer,
            ClockSource clock) {
        this.frameRenderer = frameRenderer;
        this.frameTimer = frameTimer;
        // The clock is set on the renderer before the StreamQueue that shares this renderer is
        // built.
        frameRenderer.clock = clock;
        streamQueue = new StreamQueue(
                new ListSink(22, this),
                frameRenderer,
                frameTimer);
        pendingFrames = new ArrayDeque<>();
        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
        inputFormat = new TrackFormat(formatBuilder);
        streamOffsetUs = -9223372036854775807L;
        outputListener = FrameSinkListener.EMPTY;
        executor = new DirectExecutor(1);
        listener = new NoOpMediaFormatListener();
    }

    @Override
    public void setStartPosition(long startPositionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signalEndOfInput() {
        StreamQueue streamQueue = this.streamQueue;
        // With nothing queued, both times become Long.MIN_VALUE, so pendingPresentationUs equals
        // lastOutputUs and isReady turns true at once. Otherwise readiness waits until
        // lastOutputUs reaches the last queued time, for example 40000 after a frame at 40000.
        if (streamQueue.lastQueuedUs == -9223372036854775807L) {
            streamQueue.lastQueuedUs = Long.MIN_VALUE;
            streamQueue.lastOutputUs = Long.MIN_VALUE;
        }
        streamQueue.pendingPresentationUs = streamQueue.lastQueuedUs;
    }

    @Override
    public boolean isReady() {
        long pendingPresentationUs = streamQueue.pendingPresentationUs;
        // The first test stops the unset marker from counting as a match when both times are still
        // unset.
        return pendingPresentationUs != -9223372036854775807L && streamQueue.lastOutputUs == pendingPresentationUs;
    }

    @Override
    public boolean isEnded() {
        // Ended on isReady's condition: end of input is signalled and output has reached the last
        // queued time.
        return isReady();
    }

    @Override
    public void markStarted() {
        FrameReleaseController frameRenderer = this.frameRenderer;
        // Only moves joiningState from 0 to 1; any other state is left as it is.
        if (frameRenderer.joiningState == 0) {
            frameRenderer.joiningState = 1;
        }
    }

    @Override
    public void flush(boolean resetPosition) {
        // With resetPosition true the renderer's timing is reset too, and its first-frame state is
        // capped at 1.
        if (resetPosition) {
            FrameReleaseController frameRenderer = this.frameRenderer;
            frameRenderer.releaseTimeHelper.resetAdjustment();
            frameRenderer.joiningStartTime = -9223372036854775807L;
            frameRenderer.firstFramePresentationTime = -9223372036854775807L;
            // Math.min keeps a state of 0 at 0 and lowers 2 or higher to 1.
            frameRenderer.joiningState = Math.min(frameRenderer.joiningState, 1);
            frameRenderer.joiningDeadline = -9223372036854775807L;
        }
        this.frameTimer.stop();
        StreamQueue streamQueue = this.streamQueue;
        TimestampQueue sizeQueue = streamQueue.sizeQueue;
        LongRingBuffer ringBuffer = streamQueue.ringBuffer;
        // Head 0 with tail -1 empties the buffer, so the next queueFrame computes (-1 + 1) & mask
        // = 0 and writes at index 0.
        ringBuffer.head = 0;
        ringBuffer.tail = -1;
        ringBuffer.size = 0;
        // All three times go back to unset, which keeps isReady false until end of input is
        // signalled again.
        streamQueue.lastQueuedUs = -9223372036854775807L;
        streamQueue.lastOutputUs = -9223372036854775807L;
        streamQueue.pendingPresentationUs = -9223372036854775807L;
        TimestampQueue timestampQueue = streamQueue.timestampQueue;
        // Keep only the newest entry of each queue
        if (timestampQueue.size() > 0) {
            Checks.checkArgument(timestampQueue.size() > 0);
            while (timestampQueue.size() > 1) {
                timestampQueue.poll();
            }
            // The remaining offset is applied at once as lastStreamOffsetUs, leaving the offset
            // queue empty.
            Object last = timestampQueue.poll();
            last.getClass();
            streamQueue.lastStreamOffsetUs = (Long) last;
        }
        if (sizeQueue.size() > 0) {
            Checks.checkArgument(sizeQueue.size() > 0);
            while (sizeQueue.size() > 1) {
                sizeQueue.poll();
            }
            Object last = sizeQueue.poll();
            last.getClass();
            // The remaining size is added back with key 0, so exactly one size entry survives the
            // flush.
            sizeQueue.add(0L, (FrameSize) last);
        }
        this.pendingFrames.clear();
    }

    @Override
    public void stopOutput() {
        // Stops the timer before resetting the renderer's output.
        this.frameTimer.stop();
        this.frameRenderer.resetOutputVideo();
    }

    @Override
    public void reset() {
        this.frameTimer.stop();
        FrameReleaseController frameReleaseHelper = this.frameRenderer;
        // Clears the started flags on both the renderer and its timing helper, and stops the vsync
        // sampler only when one is present.
        frameReleaseHelper.started = false;
        frameReleaseHelper.joiningDeadline = -9223372036854775807L;
        FrameTimingHelper releaseTimeHelper = frameReleaseHelper.releaseTimeHelper;
        releaseTimeHelper.started = false;
        VsyncSampler hook = releaseTimeHelper.vsyncSampler;
        if (hook != null) {
            hook.stop();
        }
        releaseTimeHelper.clearSurfaceFrameRate();
    }

    @Override
    public void release() {

    }

    @Override
    public Surface getSurface() {
        Surface surface = this.surface;
        // Throws NullPointerException when no surface is set, including after clearSurface.
        surface.getClass();
        return surface;
    }

    @Override
    public void setSurface(Surface surface, SurfaceParams surfaceParams) {
        this.surface = surface;
        // Only the surface reaches the renderer; surfaceParams is not read.
        frameRenderer.setSurface(surface);
    }

    @Override
    public void clearSurface() {
        this.surface = null;
        this.frameRenderer.setSurface(null);
    }

    @Override
    public boolean isInputFormatSupported(TrackFormat format) {
        return true;
    }

    @Override
    public void setOutputListener(OutputListener outputListener) {
        this.outputListener = outputListener;
        // Each new listener also gets a new executor, which replaces the one queueFrame posts to.
        this.executor = new DirectExecutor(1);
    }

    @Override
    public void setMetadata(List list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerInput(
            TrackFormat inputFormat, long streamOffsetUs, int index,
            List emptyList) {
        // Requires an empty list, and any entries fail checkState.
        Checks.checkState(emptyList.isEmpty());
        int width = inputFormat.width;
        int height = inputFormat.height;
        TrackFormat currentFormat = this.inputFormat;
        // Compared against the previous format, which is replaced further down only after both the
        // size and frame-rate comparisons.
        if (width != currentFormat.width || height != currentFormat.height) {
            TimestampQueue timestampQueue = streamQueue.sizeQueue;
            long lastQueuedUs = streamQueue.lastQueuedUs;
            // The size change is keyed just after the last queued time: with the last frame at
            // 33000 it is stored at 33001, and with nothing queued it is stored at 0.
            if (lastQueuedUs == -9223372036854775807L) {
                lastQueuedUs = 0;
            } else {
                lastQueuedUs++;
            }
            timestampQueue.add(lastQueuedUs, new FrameSize(width, height));
        }
        float frameRate = inputFormat.frameRate;
        if (frameRate != currentFormat.frameRate) {
            this.frameRenderer.setFrameRate(frameRate);
        }
        this.inputFormat = inputFormat;
        if (streamOffsetUs != this.streamOffsetUs) {
            // With no frames buffered, the new offset and index take effect immediately; otherwise
            // the offset is queued behind the buffered frames.
            if (streamQueue.ringBuffer.size == 0) {
                streamQueue.frameTimer.setIndex(index);
                streamQueue.lastStreamOffsetUs = streamOffsetUs;
            } else {
                TimestampQueue timestampQueue = streamQueue.timestampQueue;
                long lastQueuedUs = streamQueue.lastQueuedUs;
                if (lastQueuedUs == -9223372036854775807L) {
                    lastQueuedUs = Long.MIN_VALUE / 2;
                } else {
                    lastQueuedUs++;
                }
                timestampQueue.add(lastQueuedUs, streamOffsetUs);
            }
            // Stored only when changed, so registering the same offset twice queues nothing the
            // second time.
            this.streamOffsetUs = streamOffsetUs;
        }
    }

    @Override
    public void setFrameListener(MediaFormatListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlaybackSpeed(float newSpeed) {
        this.frameRenderer.setPlaybackSpeed(newSpeed);
    }

    @Override
    public void setVideoScalingMode(int newScalingMode) {
        FrameTimingHelper releaseTimeHelper = this.frameRenderer.releaseTimeHelper;
        // An unchanged mode returns early, so updatePlaybackFrameRate(true) runs only on a real
        // change.
        if (releaseTimeHelper.scalingMode == newScalingMode) {
            return;
        }

        releaseTimeHelper.scalingMode = newScalingMode;
        releaseTimeHelper.updatePlaybackFrameRate(true);
    }

    @Override
    public boolean queueFrame(long timeUs, Frame frame) {
        this.pendingFrames.add(frame);
        StreamQueue streamQueue = this.streamQueue;
        LongRingBuffer ringBuffer = streamQueue.ringBuffer;
        int size = ringBuffer.size;
        long[] elements = (long[]) ringBuffer.elements;
        // Double the ring buffer when it is full
        if (size == elements.length) {
            // Doubling can overflow int; a negative result goes to ErrorUtils.fail and the method
            // returns false.
            int newCapacity = elements.length << 1;
            if (newCapacity < 0) {
                ErrorUtils.fail();
                return false;
            }
            long[] grown = new long[newCapacity];
            int length = elements.length;
            int head = ringBuffer.head;
            int headPart = length - head;
            // Unrolls the ring: with capacity 4, head 2 and a full buffer, elements 2..3 move to
            // 0..1 and elements 0..1 to 2..3, then head becomes 0, tail 3 and the mask 7.
            System.arraycopy(elements, head, grown, 0, headPart);
            System.arraycopy((long[]) ringBuffer.elements, 0, grown, headPart, head);
            ringBuffer.head = 0;
            ringBuffer.tail = ringBuffer.size - 1;
            ringBuffer.elements = grown;
            ringBuffer.capacityMask = newCapacity - 1;
        }
        // Masking wraps the tail index, and doubling keeps a power-of-two capacity a power of two.
        int tail = ringBuffer.tail = ringBuffer.tail + 1 & ringBuffer.capacityMask;
        ((long[]) ringBuffer.elements)[tail] = timeUs;
        ringBuffer.size++;
        streamQueue.lastQueuedUs = timeUs;
        // A new frame cancels any earlier end-of-input mark, so isReady and isEnded stay false
        // until end of input is signalled again.
        streamQueue.pendingPresentationUs = -9223372036854775807L;
        // Work for the queued frame is posted to the current executor only after the timestamp is
        // recorded.
        this.executor.execute(new IndexedRunnable(11, this));
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws FrameSinkException {
        try {
            if (false) {
                throw (FrameProcessingException) null;
            }
            // Positions go straight to the StreamQueue; a FrameProcessingException from it is
            // rethrown as FrameSinkException carrying the current input format.
            streamQueue.render(positionUs, elapsedRealtimeUs);
            return;
        } catch (FrameProcessingException e) {
            throw new FrameSinkException(e, inputFormat);
        }
    }

    @Override
    public void join(boolean renderNextFrameImmediately) {
        frameRenderer.setJoining(renderNextFrameImmediately);
    }

    @Override
    public boolean checkReady(boolean rendererReady) {
        // Readiness during joining is decided by the renderer from the caller's rendererReady
        // flag.
        return frameRenderer.isJoiningPending(rendererReady);
    }

    @Override
    public void refresh() {
        throw new UnsupportedOperationException();
    }
}
