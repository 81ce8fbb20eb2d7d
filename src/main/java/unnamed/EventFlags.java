package unnamed;

import java.util.TreeSet;

/** The event flags sent to listeners in one round. */
public final class EventFlags {
  public final TreeSet<Integer> flags = new TreeSet<>();

  public void add(int flag) {
    flags.add(flag);
  }

  public boolean contains(int flag) {
    return flags.contains(flag);
  }
}
