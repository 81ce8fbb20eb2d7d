package unnamed;

import java.util.ArrayDeque;

/** Values keyed by timestamp, in the order added. */
public final class TimestampQueue {
  private final ArrayDeque<long[]> times = new ArrayDeque<>();
  private final ArrayDeque<Object> values = new ArrayDeque<>();

  public int size() {
    return values.size();
  }

  public void add(long timestamp, Object value) {
    times.add(new long[] {timestamp});
    values.add(value);
  }

  /** Removes and returns the oldest value, or null. */
  public Object poll() {
    times.poll();
    return values.poll();
  }

  /** Removes every value keyed at or before timestamp and returns the newest of them, or null. */
  public Object pollFloor(long timestamp) {
    Object result = null;
    while (!times.isEmpty() && times.peek()[0] <= timestamp) {
      result = poll();
    }
    return result;
  }
}
