package unnamed;

import android.os.SystemClock;

/** A clock; DEFAULT reads the system clock. */
public interface TimeSource {
  TimeSource DEFAULT = new TimeSource() {};

  default long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }

  default long nanoTime() {
    return System.nanoTime();
  }
}
