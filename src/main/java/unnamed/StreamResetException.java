package unnamed;

import java.io.IOException;

/**
 * IOException carrying the stream's error code, which is also appended to its message.
 */
public final class StreamResetException extends IOException {
    public final StreamErrorCode errorCode;

    public StreamResetException(StreamErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
