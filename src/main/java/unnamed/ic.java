package unnamed;

/** The audio renderer's listener of its sink: sends sink events to its listeners (i). */
public final class ic {
  public final ListenerSet i;

  public ic(ListenerSet listeners) {
    this.i = listeners;
  }
}
