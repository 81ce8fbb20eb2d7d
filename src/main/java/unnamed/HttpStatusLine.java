package unnamed;

/** A parsed HTTP response status line, such as "HTTP/1.1 200 OK". */
public final class HttpStatusLine {
    public final HttpProtocol protocol;
    public final int code;
    public final String message;

    /** flags is passed by the parser as 15 and not used. */
    public HttpStatusLine(int code, int flags, HttpProtocol protocol, String message) {
        this.code = code;
        this.protocol = protocol;
        this.message = message;
    }
}
