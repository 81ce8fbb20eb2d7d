/*
 * Defers a flag update: run casts the host's target to ViewHost and passes the enabled and force
 * values to ViewHost.applyFlags.
 */
package unnamed;

public final class FlagUpdateRunnable implements Runnable {
  public final ViewOwner host;
  public final boolean enabled;
  public final boolean force;

  public FlagUpdateRunnable(
      ViewOwner host,
      boolean enabled,
      boolean force) {
    this.host = host;
    this.enabled = enabled;
    this.force = force;
  }

  @Override
  public final void run() {
    ViewHost.applyFlags((ViewHost) this.host.target, this.enabled, this.force);
  }
}
