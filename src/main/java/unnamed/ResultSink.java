package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A method call's reply: a result, an error with its code, message and details, or not
 * implemented. Made around another ResultSink, it hands each reply on to that one on the main
 * thread, so a task that runs elsewhere can answer from there.
 */
public class ResultSink {
    public final Object delegate;

    public ResultSink(Object delegate) {
        this.delegate = delegate;
    }

    public void succeed(Object result) {
        post(() -> ((ResultSink) delegate).succeed(result));
    }

    public void fail(String code, String message, Object details) {
        post(() -> ((ResultSink) delegate).fail(code, message, details));
    }

    public void notImplemented() {
        post(() -> ((ResultSink) delegate).notImplemented());
    }

    private static void post(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }
}
