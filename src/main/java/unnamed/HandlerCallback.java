package unnamed;

import android.os.Handler;
import android.os.Message;

/** Handler callback by kind; 1: a ComponentHolder's message 1 runs its position poll. */
public final class HandlerCallback implements Handler.Callback {
  public final int kind;
  public final Object target;

  public HandlerCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (kind == 1 && msg.what == 1) {
      ((ComponentHolder) target).positionPoller.pollPosition();
      return true;
    }
    return false;
  }
}
