package unnamed;

/** The audio renderer's listener of its sink: sends sink events to its listeners. */
public final class AudioSinkListener {
  public final ListenerSet listeners;

  public AudioSinkListener(ListenerSet listeners) {
    this.listeners = listeners;
  }
}
