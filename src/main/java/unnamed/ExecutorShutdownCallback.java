/*
 * Wraps another LoaderCallback so that after onError or onResult is forwarded, the given executor
 * is shut down, even when the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends LoaderCallback {
    public final LoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            delegate.onError(throwable);
        } finally {
            // shutdown lets already queued tasks finish but rejects new ones; it does not
            // interrupt running work.
            executor.shutdown();
        }
    }

    @Override
    public final void onResult(Payload result) {
        try {
            delegate.onResult(result);
        } finally {
            executor.shutdown();
        }
    }
}
