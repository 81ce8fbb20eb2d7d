package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Part of the Flutter engine stand-in: the output stream that a message codec writes into, with
 * its buffer open to the codec.
 */
public class TagWriter extends ByteArrayOutputStream {

    public byte[] buffer() {
        return buf;
    }
}
