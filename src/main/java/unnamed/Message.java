/*
 * Immutable code, length and text triple. The five-argument constructor ignores its reserved and
 * timestamp arguments.
 */
package unnamed;

public final class Message {
    public final int code;
    public final int length;
    public final String text;

    public Message(int code, int length, String text) {
        this.code = code;
        this.length = length;
        this.text = text;
    }

    public Message(String text, int length, int code, int reserved, long timestamp) {
        this.text = text;
        this.length = length;
        this.code = code;
    }
}
