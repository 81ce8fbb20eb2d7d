package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The player's clock: system time, and handlers on a looper. */
public interface ClockSource extends TimeSource {
  ClockSource DEFAULT = new ClockSource() {};

  default HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
    return new HandlerWrapper(new Handler(looper, callback));
  }
}
