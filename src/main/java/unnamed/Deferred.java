package unnamed;

/**
 * A request that its host handles later, on the host's executor.
 */
public final class Deferred implements Runnable {
    public final Request request;
    public final Host host;

    public Deferred(Request request, Host host) {
        this.request = request;
        this.host = host;
    }

    @Override
    public void run() {
        Host.counter++;
        host.handle(request);
    }
}
