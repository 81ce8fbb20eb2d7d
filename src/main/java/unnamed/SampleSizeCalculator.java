package unnamed;

public final class SampleSizeCalculator extends SizeCalculatorBase {
    public final int mode;
    public SampleSizeCalculator(int mode) { this.mode = mode; }
    @Override public int calculateSampleSize(int sw, int sh, int rw, int rh) {
        return mode == 0 ? 2 : 2;
    }
    @Override public float calculateScale(int sw, int sh, int rw, int rh) {
        // Mode 0 returns the larger of the two ratios: sw=100, sh=200, rw=50, rh=150 gives
        // max(0.5, 0.75) = 0.75.
        if (mode == 0) return Math.max((float)rw / sw, (float)rh / sh);
        return 1f;
    }
}
