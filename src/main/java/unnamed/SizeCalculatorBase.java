package unnamed;

/** How an image of size sw x sh is scaled down for a requested size rw x rh. */
public abstract class SizeCalculatorBase {
    public abstract int calculateSampleSize(int sw, int sh, int rw, int rh);

    public abstract float calculateScale(int sw, int sh, int rw, int rh);
}
