package unnamed;

/** A media event listener registered on a dispatcher. */
public final class MediaListenerHolder {
  public final MediaEventListener listener;

  public MediaListenerHolder(MediaEventListener listener) {
    this.listener = listener;
  }
}
