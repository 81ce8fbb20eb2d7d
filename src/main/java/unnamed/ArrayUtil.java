package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;

/** Shared media helpers (times, searches, clamps). */
public final class ArrayUtil {
  public static final String TAG = "ExoPlayerLib";

  private ArrayUtil() {}

  public static long usToMs(long timeUs) {
    return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
  }

  public static long clamp(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }

  public static boolean contains(Object[] items, Object item) {
    for (Object o : items) {
      if (java.util.Objects.equals(o, item)) return true;
    }
    return false;
  }

  /** A handler on the current looper (or the main one), running the callback if given. */
  public static Handler wrap(Handler.Callback callback) {
    Looper looper = Looper.myLooper();
    return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
  }

  public static String trackTypeName(int trackType) {
    switch (trackType) {
      case -2: return "none";
      case -1: return "unknown";
      case 0: return "default";
      case 1: return "audio";
      case 2: return "video";
      case 3: return "text";
      case 4: return "image";
      case 5: return "metadata";
      case 6: return "camera motion";
      default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
    }
  }

  /**
   * Index of the last element at or below value (the first of equal ones when inclusive), or -1,
   * or 0 when stayInBounds.
   */
  public static int floorIndex(long[] array, long value, boolean inclusive, boolean stayInBounds) {
    int index = Arrays.binarySearch(array, value);
    if (index < 0) {
      index = -(index + 2);
    } else {
      while (index + 1 < array.length && array[index + 1] == value) index++;
      if (!inclusive) index--;
      else while (index > 0 && array[index - 1] == value) index--;
    }
    return stayInBounds ? Math.max(0, index) : index;
  }

  /** Floor index kept in bounds. */
  public static int floorIndex(long[] array, long value, boolean inclusive) {
    return floorIndex(array, value, inclusive, true);
  }

  /** Inclusive floor index; -1 below the first element unless stayInBounds. */
  public static int inclusiveFloorIndex(long[] array, long value, boolean stayInBounds) {
    return floorIndex(array, value, true, stayInBounds);
  }

  /** Index of the first element above value (at or above it when inclusive), or array.length. */
  public static int ceilIndex(long[] array, long value, boolean inclusive) {
    int index = Arrays.binarySearch(array, value);
    if (index < 0) {
      return ~index;
    }
    while (index + 1 < array.length && array[index + 1] == value) index++;
    if (!inclusive) return index + 1;
    while (index > 0 && array[index - 1] == value) index--;
    return index;
  }
}
