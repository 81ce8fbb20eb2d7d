package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads a loader's data on its executor and reports to the callback; kind 3 is the emoji font,
 * which needs a font provider this app does not have, so it reports the failure. The executor is
 * shut down after.
 */
public final class InitializeTask implements Runnable {
  public final ResourceLoader loader;
  public final ResultCallback callback;
  public final ThreadPoolExecutor executor;
  public final int kind;

  public InitializeTask(ResourceLoader loader, ResultCallback callback, ThreadPoolExecutor executor, int kind) {
    this.loader = loader;
    this.callback = callback;
    this.executor = executor;
    this.kind = kind;
  }

  @Override
  public void run() {
    try {
      callback.onError(new IllegalStateException("No emoji font provider"));
    } finally {
      executor.shutdown();
    }
  }
}
