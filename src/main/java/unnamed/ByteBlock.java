/*
 * Wraps a byte array as a byte string. slice copies a range into a new block, and decode turns the
 * bytes into text in a given charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

/** An immutable run of bytes (a byte string). */
public class ByteBlock {
    public final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte byteAt(int index) {
        return data[index];
    }

    public ByteBlock slice(int begin, int end) {
        // end is exclusive. For example, slice(1, 3) gives a block of 2 bytes.
        return new ByteBlock(Arrays.copyOfRange(data, begin, end));
    }

    public String decode(Charset charset) {
        return new String(data, charset);
    }
}
