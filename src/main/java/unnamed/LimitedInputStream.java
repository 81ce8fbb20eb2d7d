/*
 * Wraps an input stream and bounds reads, skips and available between mark and reset. Each read
 * path first asks clampToLimit how much it may request, then deducts what was actually consumed
 * through consumeLimit. reset clears the bound, so reads are unbounded again.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

// After mark(), reads are limited to the mark's read limit until reset().
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active; any other value is the byte budget still left
     * since mark.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(java.io.InputStream inputSource) {
        super(inputSource);
    }

    /**
     * Returns -1 once the budget is spent, and otherwise the smaller of length and the remaining
     * budget; for example, a limit of 5 and a length of 8 give 5.
     */
    public final long clampToLimit(long length) {
        int limit = this.limit;

        if (limit == 0) {
            return -1L;
        } else if (limit == Integer.MIN_VALUE || length <= limit) {
            return length;
        } else {
            return limit;
        }
    }
    
    @Override
    public final int available() throws IOException {
        int limit = this.limit;

        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }

        return Math.min(limit, super.available());
    }

    public final void consumeLimit(long length) {
        int limit = this.limit;
        
        // A -1 end-of-stream result is not deducted, and nothing is tracked while no mark is
        // active.
        if (limit != Integer.MIN_VALUE && length != -1L) {
            // For example, a 3-byte read against a limit of 5 leaves 2.
            this.limit = (int) (limit - length);
        }
    }

    @Override
    public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        limit = readlimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1L) {
            return -1;
        }

        int result = super.read();
        consumeLimit(1L);
        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);

        // skip reports a count, so an exhausted budget yields 0 skipped rather than -1.
        if (byteCount == -1L) {
            return 0L;
        }
        
        long result = super.skip(byteCount);
        consumeLimit(result);
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int clampedLength = (int) clampToLimit(len);

        if (clampedLength == -1) {
            return -1;
        }
        
        int result = super.read(b, off, clampedLength);
        consumeLimit(result);
        return result;
    }
}
