/*
 * A BaseChannel with start and stop, a listener, a current request and send.
 */
package unnamed;

public interface Transport extends BaseChannel {
    void start();

    void setListener(Callback listener);

    void setRequest(Request request);

    Request getRequest();

    void send(Object data);

    void stop();
}
