/*
 * Thread factory that gives every new thread the same name; kind is stored, but newThread never
 * reads it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads with one name. */
public final class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final int kind;

  public NamedThreadFactory(String name, int kind) {
    this.name = name;
    this.kind = kind;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, name);
  }
}
