package unnamed;

import android.os.Handler;

/** A handler of the player's clock, with the calls the player makes on it. */
public final class HandlerWrapper {
  public final Handler handler;

  public HandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  public void removeMessages(int what) {
    handler.removeMessages(what);
  }
}
