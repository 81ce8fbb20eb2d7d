package unnamed;

/** A task for a target, chosen by kind; 11: tell a frame sink's output listener a frame is available. */
public final class IndexedRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public IndexedRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == 11) ((VideoFrameSink) target).outputListener.onReset();
  }
}
