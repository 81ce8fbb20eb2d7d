package unnamed;

/**
 * How an image of size sourceWidth x sourceHeight is scaled down for a requested size
 * requestedWidth x requestedHeight.
 */
public abstract class SizeCalculatorBase {
    public abstract int calculateSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract float calculateScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
