package unnamed;

import java.util.Arrays;

/** Array copies in the argument order of their callers. */
public final class ArraysHelper {
    /** Copies src[start, end) into dst at destOffset. */
    public static void copyInts(int destOffset, int start, int end, int[] src, int[] dst) {
        System.arraycopy(src, start, dst, destOffset, end - start);
    }

    public static void copyObjects(int destOffset, int start, int end, Object[] src, Object[] dst) {
        System.arraycopy(src, start, dst, destOffset, end - start);
    }

    /** Copies src[0, end) into dst at 0; the mask marks the defaulted offset and start. */
    public static void copyObjectsDefault(int unused, int end, int mask, Object[] src, Object[] dst) {
        System.arraycopy(src, 0, dst, 0, end);
    }

    public static Object[] copyOfRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
