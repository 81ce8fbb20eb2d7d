package unnamed;

/** Helper object made with a kind; its statics fail impossible states. */
public final class gi implements EventHandler {
    public final int kind;

    public gi(int kind) {
        this.kind = kind;
    }

    /** As an audio offload event: kind 12 the buffer is emptying, 13 it is full. */
    @Override
    public void invoke(Object listener) {
        if (!(listener instanceof AudioOutput.Listener)) return;
        if (kind == 12) ((AudioOutput.Listener) listener).onOffloadBufferEmptying();
        else if (kind == 13) ((AudioOutput.Listener) listener).onOffloadBufferFull();
    }

    /** Fails an I/O error that a StringBuilder can never raise. */
    public static void l(Throwable error) {
        throw new AssertionError(error);
    }

    /** Fails a required value that is missing, with the message. */
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
