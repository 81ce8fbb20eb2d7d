/*
 * Adapts the success, error and notImplemented replies into one ResultConsumer that receives a
 * boxed Result. Only the first reply is forwarded, and later calls are ignored. On success the
 * value first goes through the handler consumer, and a RuntimeException from it is sent as a
 * failure with the code error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;


public final class MethodChannelResultWrapper implements RegionCallback {

    public final ResultConsumer result;
    public final ResultConsumer handler;
    public final AtomicBoolean replied = new AtomicBoolean(false);

    public MethodChannelResultWrapper(ResultConsumer result, ResultConsumer handler) {
        result.getClass();
        this.result = result;
        this.handler = handler;
    }

    @Override // unnamed.RegionCallback
    public final void success(Object obj) {
        // compareAndSet lets exactly one reply through, even when replies arrive on different
        // threads.
        if (this.replied.compareAndSet(false, true)) {
            Object value;
            try {
                value = this.handler.invoke(obj);
            } catch (RuntimeException e) {
                // The failure carries the code error and the exception message, with null details.
                DetailedException detailedException = new DetailedException("error", e.getMessage(), null);
                this.result.invoke(
                        Result.box_impl(
                                Result.constructor_impl(new Result.Failure(detailedException))));
                return;
            }
            this.result.invoke(Result.box_impl(Result.constructor_impl(value)));
        }
    }

    @Override // unnamed.RegionCallback
    public final void error(String errorCode, String message, Object details) {
        errorCode.getClass();
        if (this.replied.compareAndSet(false, true)) {
            DetailedException detailedException = new DetailedException(errorCode, message, details);
            this.result.invoke(
                    Result.box_impl(
                            Result.constructor_impl(new Result.Failure(detailedException))));
        }
    }

    @Override // unnamed.RegionCallback
    public final void notImplemented() {
        // Goes through error, so it also uses up the single reply.
        error("notImplemented", "Not implemented on Android.", null);
    }
}
