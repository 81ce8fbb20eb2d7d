package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued calls on its executor, at most maxRequests at once and at most maxRequestsPerHost
 * for one host; the others wait in the ready queue until a running call finishes.
 */
public final class RequestDispatcher {
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;
    public ExecutorService executor;
    public final ArrayDeque<AsyncCall> readyCalls = new ArrayDeque<>();
    public final ArrayDeque<AsyncCall> runningCalls = new ArrayDeque<>();

    public void setMaxRequestsPerHost(int max) {
        if (max < 1) {
            ArgumentChecks.fail(StringConcat.prefixed(max, "max < 1: "));
        }
        synchronized (this) {
            maxRequestsPerHost = max;
        }
        promoteCalls(this, null, null, 7);
    }

    public synchronized ExecutorService executor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }
        return executor;
    }

    /**
     * Queues enqueued (unless bit 1 of defaults is set), drops finished from the running calls
     * (unless bit 2 is set), then starts every ready call that the limits allow.
     */
    public static void promoteCalls(RequestDispatcher dispatcher, Object enqueued, Object finished, int defaults) {
        ArrayDeque<AsyncCall> started = new ArrayDeque<>();
        synchronized (dispatcher) {
            if ((defaults & 1) == 0) {
                dispatcher.readyCalls.add((AsyncCall) enqueued);
            }
            if ((defaults & 2) == 0) {
                dispatcher.runningCalls.remove(finished);
            }
            for (Iterator<AsyncCall> i = dispatcher.readyCalls.iterator(); i.hasNext(); ) {
                if (dispatcher.runningCalls.size() >= dispatcher.maxRequests) {
                    break;
                }
                AsyncCall call = i.next();
                if (dispatcher.callsForHost(call.host) >= dispatcher.maxRequestsPerHost) {
                    continue;
                }
                i.remove();
                dispatcher.runningCalls.add(call);
                started.add(call);
            }
        }
        for (AsyncCall call : started) {
            dispatcher.executor().execute(call);
        }
    }

    private int callsForHost(String host) {
        int count = 0;
        for (AsyncCall call : runningCalls) {
            if (call.host.equals(host)) {
                count++;
            }
        }
        return count;
    }

    /** A call to one host; when its body ends, the dispatcher starts the next ready calls. */
    public static final class AsyncCall implements Runnable {
        public final RequestDispatcher dispatcher;
        public final String host;
        public final Runnable body;

        public AsyncCall(RequestDispatcher dispatcher, String host, Runnable body) {
            this.dispatcher = dispatcher;
            this.host = host;
            this.body = body;
        }

        /** Queues this call on its dispatcher. */
        public void enqueue() {
            promoteCalls(dispatcher, this, null, 2);
        }

        @Override
        public void run() {
            try {
                body.run();
            } finally {
                promoteCalls(dispatcher, null, this, 1);
            }
        }
    }
}
