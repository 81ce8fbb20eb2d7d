/*
 * Receiver of media samples with their timestamps, plus progress and seek notifications; consume
 * may fail with stream, format, hardware, buffer, input or output exceptions.
 */
package unnamed;

public interface SampleSink {
    boolean consume(MediaSample sample, long timestamp)
            throws StreamException, FormatException, HardwareException, BufferException, InputException, OutputException;

    void onProgress(long timestamp, int count);

    void onSeek(long position);
}
