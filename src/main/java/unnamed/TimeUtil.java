package unnamed;

/** Time unit conversions; the unset time stays unset. */
public final class TimeUtil {
  private TimeUtil() {}

  public static long msToUs(long timeMs) {
    return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
  }
}
