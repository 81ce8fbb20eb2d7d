package unnamed;

/** Listener of a ComponentHolder's player: after each round of events the position poll runs. */
public class SessionListener implements BaseListener {
  public final ComponentHolder holder;

  public SessionListener(ComponentHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onEvents() {
    holder.positionPoller.pollPosition();
  }
}
