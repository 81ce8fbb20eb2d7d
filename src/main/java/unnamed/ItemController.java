package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A controller whose state holds entries; ensureReady makes sure the state is there. */
public final class ItemController {
  public static final class State {
    public final List<Object> entries = new ArrayList<>();
  }

  public State state;

  public void ensureReady() {
    if (state == null) state = new State();
  }
}
