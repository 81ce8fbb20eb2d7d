/*
 * Handles messages on the playback looper. Only what 14 is taken: it passes the PlayerMessage's
 * count and payload to the message's target.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The playback thread's side of the player; message 14 delivers a PlayerMessage to its target. */
public final class PlayerInternals implements Handler.Callback {
  public final Looper playbackLooper;
  public final Handler handler;
  public boolean released;

  public PlayerInternals(Looper playbackLooper) {
    this.playbackLooper = playbackLooper;
    this.handler = new Handler(playbackLooper, this);
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returning false leaves other messages to the Handler's own handleMessage.
    if (msg.what != 14) return false;
    PlayerMessage message = (PlayerMessage) msg.obj;
    try {
      message.target.handleMessage(message.messageCount, message.payload);
    } finally {
      // Runs in finally, so waiters are notified even when the target throws.
      message.notifyWaiters(true);
    }
    return true;
  }
}
