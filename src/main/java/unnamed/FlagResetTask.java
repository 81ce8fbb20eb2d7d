/*
 * Clears a shared pending flag, then refreshes the owner's view with the stored redraw and
 * immediacy options.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagResetTask implements Runnable {
  public final AtomicBoolean pending;

  public final ViewOwner owner;
  public final boolean forceRedraw;
  public final boolean immediate;

  public FlagResetTask(ViewOwner owner, AtomicBoolean pending, boolean forceRedraw, boolean immediate) {

    super();
    this.owner = owner;
    this.pending = pending;
    this.forceRedraw = forceRedraw;
    this.immediate = immediate;
  }

  @Override
  public void run() {

    // The flag is cleared before the refresh, so a request made while the refresh runs sees it as
    // false.
    pending.set(false);
    ViewHost.refresh((ViewHost) owner.view, forceRedraw, immediate);
  }
}
