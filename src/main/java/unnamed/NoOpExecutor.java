package unnamed;

import java.util.concurrent.Executor;

/** Drops every task. */
public final class NoOpExecutor implements Executor {
  public static final NoOpExecutor INSTANCE = new NoOpExecutor();

  @Override
  public void execute(Runnable command) {}
}
