package unnamed;

public final class PositionInterpolator {
    public final long startBound;
    public final long endBound;
    public long lastSample;
    public long inputMin;
    public long outputMin;
    public long outputMax;
    public final long offset;
    public long current;

    public PositionInterpolator(long startBound, long endBound, long inputMin, long outputMin, long outputMax, long offset) {
        this.startBound = startBound;
        this.endBound = endBound;
        this.lastSample = 0L;
        this.inputMin = inputMin;
        this.outputMin = outputMin;
        this.outputMax = outputMax;
        this.offset = offset;
        // The start value is the mapping of endBound, with 0 as the input start.
        this.current = interpolate(endBound, 0L, inputMin, outputMin, outputMax, offset);
    }

    // Maps value linearly from the input range onto the output range, steps back by offset and
    // a twentieth of the step, and clamps the result to [outputStart, outputEnd - 1].
    public static long interpolate(long value, long inputStart, long inputEnd, long outputStart, long outputEnd, long offset) {
        // Ranges under two units wide return outputStart. Example: value 50 over input 0..100 onto
        // output 0..200 with offset 0 gives step 100, so 100 - 5 = 95.
        if (outputStart + 1 < outputEnd && inputStart + 1 < inputEnd) {
            float inputDelta = value - inputStart;
            float outputRange = outputEnd - outputStart;
            float inputRange = inputEnd - inputStart;
            long step = (long) (inputDelta * (outputRange / inputRange));
            return ArrayUtil.clamp(step + outputStart - offset - step / 20L, outputStart, outputEnd - 1);
        }
        return outputStart;
    }
}
