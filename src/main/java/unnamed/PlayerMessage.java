/*
 * Carries a message from the player to its playback thread. send may run only once, enforced by
 * checkState on sent. It queues this object as message 14 on the player's handler or, when the
 * player is released or its playback thread has died, logs a warning and wakes every thread
 * waiting on this object.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {

    public final Looper looper;
    public final PlayerInternals player;
    public final MessageTarget target;

    public int messageCount;
    public Object payload;
    public boolean sent;

    public PlayerMessage(PlayerInternals player, MessageTarget target, Timeline timeline, int index, Looper looper) {
        this.player = player;
        this.target = target;
        this.looper = looper;
    }

    /**
     * Ignores flag and wakes all threads waiting on this object's monitor.
     */
    public final synchronized void notifyWaiters(boolean flag) {
        notifyAll();
    }

    public final void send() {
        Checks.checkState(!this.sent);
        this.sent = true;
        PlayerInternals internals = this.player;
        if (internals.released || !internals.playbackLooper.getThread().isAlive()) {
            Logging.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            notifyWaiters(false);
        } else {
            internals.handler.obtainMessage(14, this).sendToTarget();
        }
    }

}
