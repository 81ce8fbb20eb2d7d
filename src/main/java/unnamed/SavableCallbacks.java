package unnamed;

/** A context part paired with its savable state. */
public final class SavableCallbacks {
  public final ContextCallbacks callbacks;
  public final Savable savable;

  public SavableCallbacks(ContextCallbacks callbacks, Savable savable) {
    this.callbacks = callbacks;
    this.savable = savable;
  }
}
