package unnamed;

import android.os.Handler;

/** A handler of the player's clock, with the calls the player makes on it. */
public final class Resolver {
  public final Handler handler;

  public Resolver(Handler handler) {
    this.handler = handler;
  }

  public void removeMessages(int what) {
    handler.removeMessages(what);
  }
}
