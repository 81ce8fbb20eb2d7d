/*
 * Appends go after the bytes already held and reads take bytes from the front. size equals the
 * held length after every write and read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer: written at the end, read from the front; size is what it holds. */
public final class WriteBuffer {
    private byte[] bytes = new byte[0];
    public long size;

    public void writeByte(int value) {
        // Only the low 8 bits of value are kept.
        write(new byte[]{(byte) value});
    }

    public void writeString(String text) {
        write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each write copies the whole held array, so the cost of a write grows with size.
     */
    private void write(byte[] more) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, bytes.length);
        out.write(more, 0, more.length);
        bytes = out.toByteArray();
        size = bytes.length;
    }

    public byte[] readBytes(long count) throws EOFException {
        // A read past the end throws and leaves the buffer unchanged: with 3 bytes held,
        // readBytes(4) throws, while readBytes(2) returns the first two and leaves 1.
        if (count > size) throw new EOFException();
        byte[] read = Arrays.copyOf(bytes, (int) count);
        bytes = Arrays.copyOfRange(bytes, (int) count, bytes.length);
        size = bytes.length;
        return read;
    }
}
