/*
 * Checks three pieces of audio output code under Robolectric. A small stereo-to-mono processor is
 * taken through configure, queueInput, getOutput, end of stream, flush and reset. A device
 * callback adapter rebuilds the route and drops a removed preferred device. Stream callbacks are
 * forwarded through a sink to registered output listeners. The Downmix helper supplies the
 * processor behaviour that BaseAudioProcessor's lifecycle methods are checked against.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.AudioDeviceInfo;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/** Audio format flow through a processor, route changes and stream events. */
@RunWith(RobolectricTestRunner.class)
public class MediaAudioTest {
  /** Downmixes 16-bit stereo to mono. */
  static final class Downmix extends BaseAudioProcessor {
    @Override
    public AudioProcessorFormat onConfigure(AudioProcessorFormat format) throws UnhandledAudioFormatException {
      // Only encoding 2 is accepted; two channels become one at the same rate and encoding, and
      // any other channel count answers NOT_SET, which leaves the processor inactive.
      if (format.encoding != 2) throw new UnhandledAudioFormatException(format);
      return format.channelCount == 2 ? new AudioProcessorFormat(format.sampleRate, 1, 2) : AudioProcessorFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer input) {
      // Each 4-byte stereo frame yields one 2-byte mono sample, so the output needs half the
      // input's size: 8 bytes in, 4 bytes out.
      ByteBuffer out = replaceOutputBuffer(input.remaining() / 2);
      while (input.remaining() >= 4) out.putShort((short) ((input.getShort() + input.getShort()) / 2));
      // Flipping makes the written samples readable from the start when getOutput hands the buffer
      // back.
      out.flip();
    }
  }

  @Test
  public void processorConfiguresProcessesAndEnds() throws Exception {
    Downmix processor = new Downmix();
    assertEquals(new AudioProcessorFormat(44100, 1, 2), processor.configure(new AudioProcessorFormat(44100, 2, 2)));
    assertTrue(processor.isActive());
    ByteBuffer input = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
    input.putShort((short) 100).putShort((short) 300).putShort((short) -10).putShort((short) -30).flip();
    processor.queueInput(input);
    ByteBuffer output = processor.getOutput();
    assertEquals(200, output.getShort());
    assertEquals(-20, output.getShort());
    // Once the output has been taken, a second getOutput answers the shared empty buffer.
    assertSame(AudioProcessor.EMPTY_BUFFER, processor.getOutput());
    processor.queueEndOfStream();
    assertTrue(processor.isEnded());
    // Flush clears the ended state but keeps the mono output format that is pending.
    processor.flush();
    assertFalse(processor.isEnded());
    assertEquals(new AudioProcessorFormat(44100, 1, 2), processor.pendingOutputFormat);
    // Mono input needs nothing: inactive.
    assertSame(AudioProcessorFormat.NOT_SET, processor.configure(new AudioProcessorFormat(44100, 1, 2)));
    assertFalse(processor.isActive());
    // Encoding 4 is refused with an exception, yet the processor has already recorded it as its
    // input format.
    try {
      processor.configure(new AudioProcessorFormat(44100, 2, 4));
      fail();
    } catch (UnhandledAudioFormatException expected) {
      assertEquals(4, processor.inputFormat.encoding);
    }
    // Reset returns the pending input format to NOT_SET.
    processor.reset();
    assertSame(AudioProcessorFormat.NOT_SET, processor.pendingInputFormat);
  }

  @Test
  public void removedDeviceIsDroppedAndRouteRebuilt() {
    int[] changes = {0};
    AudioRouteHost host = new AudioRouteHost(RuntimeEnvironment.getApplication(), AudioRouteOptions.DEFAULT, () -> changes[0]++);
    DeviceCallbackAdapter adapter = new DeviceCallbackAdapter(host);
    // Even an empty added-device list rebuilds the route: the first encoding is 16-bit PCM, and
    // the change callback runs once.
    adapter.onAudioDevicesAdded(new AudioDeviceInfo[0]);
    assertEquals(android.media.AudioFormat.ENCODING_PCM_16BIT, host.encodings[0]);
    assertEquals(1, changes[0]);
    AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();
    host.device = device;
    // The removed device is the preferred one, so it is cleared. The rebuilt route equals the
    // earlier one, and the change count stays at one.
    adapter.onAudioDevicesRemoved(new AudioDeviceInfo[] {device});
    // The unplugged preferred device is dropped; the rebuilt route is the same, so no change.
    assertNull(host.device);
    assertEquals(1, changes[0]);
  }

  @Test
  public void streamEventsReachAudioListeners() {
    // Index 0 counts buffer-emptying callbacks and index 1 counts buffer-full callbacks.
    int[] counts = new int[2];
    ListenerSet listeners = new ListenerSet();
    listeners.register(new AudioOutput.Listener() {
      @Override public void onOffloadBufferEmptying() { counts[0]++; }
      @Override public void onOffloadBufferFull() { counts[1]++; }
    });
    DefaultAudioSink sink = new DefaultAudioSink();
    sink.listener = new AudioSinkListener(listeners);
    AudioStreamEventForwarder forwarder = new AudioStreamEventForwarder(sink);
    // The three stream events produce two emptying callbacks and one full callback at the
    // registered listener.
    forwarder.onDataRequest(null, 512);
    forwarder.onTearDown(null);
    forwarder.onPresentationEnded(null);
    assertEquals(2, counts[0]);
    assertEquals(1, counts[1]);
    // The write error message carries the error code given to the exception.
    assertEquals("AudioOutput write failed: -32", new AudioWriteException(-32, true).getMessage());
  }
}
