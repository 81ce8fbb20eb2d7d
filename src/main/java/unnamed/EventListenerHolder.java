package unnamed;

/** A DRM listener registered on a dispatcher. */
public final class EventListenerHolder {
  public final DrmListener value;

  public EventListenerHolder(DrmListener value) {
    this.value = value;
  }
}
