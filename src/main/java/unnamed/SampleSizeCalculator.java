package unnamed;

public final class SampleSizeCalculator extends SizeCalculatorBase {
    public final int mode;
    public SampleSizeCalculator(int mode) { this.mode = mode; }
    @Override public int calculateSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return mode == 0 ? 2 : 2;
    }
    @Override public float calculateScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Mode 0 returns the larger of the two ratios: sourceWidth=100, sourceHeight=200,
        // requestedWidth=50, requestedHeight=150 gives max(0.5, 0.75) = 0.75.
        if (mode == 0) return Math.max((float)requestedWidth / sourceWidth, (float)requestedHeight / sourceHeight);
        return 1f;
    }
}
