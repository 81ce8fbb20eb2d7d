/*
 * Exercises several small media helpers under Robolectric: a transfer meter driven by a data
 * source's start, byte and end callbacks, a WebVTT CSS tokenizer with its unit and voice patterns,
 * a seeded shuffle permutation, linear byte estimates for seeking, codec adapter creation, and AAC
 * config and HTTP status-line parsing. The transfer test depends on the main looper's clock, which
 * the transfer helper advances between a transfer's start and its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Transfer metering, WebVTT CSS tokens, shuffle order, seek byte estimate, codec adapters. */
@RunWith(RobolectricTestRunner.class)
public class MediaMiscTest {
  /**
   * Runs one whole transfer: it starts with the given flags, idles the main looper for ms so that
   * much Robolectric clock time passes, reports each chunk and then ends, so the meter sees the
   * summed chunk bytes over ms milliseconds.
   */
  static void transfer(BaseTransferSource source, int flags, long ms, int... chunks) {
    source.transferInitializing(new DataSpec(Uri.parse("https://example.invalid/a"), flags));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    for (int chunk : chunks) source.bytesTransferred(chunk);
    source.transferEnded();
  }

  @Test
  public void networkTransfersAreMeteredIntoTheBitrateEstimate() {
    HashMap<Integer, Long> initial = new HashMap<>();
    initial.put(0, 1000000L);
    TransferMeter meter = new TransferMeter(RuntimeEnvironment.getApplication(), initial);
    BaseTransferSource network = new BaseTransferSource(true) {};
    network.addTransferListener(meter);
    // Registering the same meter a second time keeps one registration, as the count of 1 shows, so
    // no byte is counted twice.
    network.addTransferListener(meter);
    assertEquals(1, network.listenerCount);
    // 100 KB in 1 s: sampled, but too little to publish an estimate.
    transfer(network, 0, 1000, 50000, 50000);
    assertEquals(1000000L, meter.bitrateEstimate);
    assertEquals(100000L, meter.totalBytesTransferred);
    // 600 KB in 1 s: 4.8 Mbit/s outweighs the first sample.
    transfer(network, 0, 1000, 300000, 300000);
    assertEquals(4800000L, meter.bitrateEstimate);
    assertEquals(0, meter.streamCount);
    // Flag 8 and local sources are not metered.
    transfer(network, 8, 1000, 999999);
    BaseTransferSource local = new BaseTransferSource(false) {};
    local.addTransferListener(meter);
    transfer(local, 0, 1000, 999999);
    // 700000 is only the two metered transfers, 100000 + 600000; the flag-8 and local transfers of
    // 999999 bytes each add nothing.
    assertEquals(700000L, meter.totalBytesTransferred);
    assertNull(network.dataSpec);
  }

  @Test
  public void cssTokenizerSplitsIdentifiersAndSkipsComments() {
    ParsableByteArray css = new ParsableByteArray(" /* a */ ::cue(#id.b) {\n color: red } /* open".getBytes());
    StringBuilder buffer = new StringBuilder();
    List<String> tokens = new ArrayList<>();
    // Tokens are read until readToken returns null, which here happens inside the unclosed
    // trailing comment; whitespace, the newline and the closed comment give no tokens, while #id.b
    // stays a single token.
    for (String token; (token = CssTokenizer.readToken(css, buffer)) != null; ) tokens.add(token);
    assertEquals(Arrays.asList(":", ":", "cue", "(", "#id.b", ")", "{", "color", ":", "red", "}"), tokens);
    Matcher unit = CssTokenizer.UNIT_PATTERN.matcher("1.5em");
    assertTrue(unit.matches());
    assertEquals("em", unit.group(2));
    // A dot must be followed by digits, so 5.em does not match as a number with a unit.
    assertTrue(!CssTokenizer.UNIT_PATTERN.matcher("5.em").matches());
    Matcher voice = CssTokenizer.VOICE_PATTERN.matcher("[voice=\"Bob\"]");
    assertTrue(voice.matches());
    assertEquals("Bob", voice.group(1));
  }

  @Test
  public void shuffleInsertsNewItemsAtTheEndInRandomPlaces() {
    // Random seeded with 7 gives the same insert places on every run; the mapping is the order [1,
    // 0] grown by the 3 new items 2, 3 and 4.
    Permutation permutation = new Permutation(new int[] {1, 0}, new Random(7)).withRandomInserts(3);
    int[] mapping = permutation.mapping;
    assertEquals(5, mapping.length);
    int[] sorted = mapping.clone();
    Arrays.sort(sorted);
    assertTrue(Arrays.equals(new int[] {0, 1, 2, 3, 4}, sorted));
    // Old items keep their indices and order.
    List<Integer> old = new ArrayList<>();
    for (int item : mapping) if (item < 2) old.add(item);
    assertEquals(Arrays.asList(1, 0), old);
    for (int i = 0; i < 5; i++) assertEquals(i, permutation.inverse[mapping[i]]);
  }

  @Test
  public void seekByteEstimateInterpolatesAndClamps() {
    // 50 of 0..100 onto bytes 0..200: 100 less a twentieth.
    assertEquals(95, PositionInterpolator.interpolate(50, 0, 100, 0, 200, 0));
    // Against the 95 above, a last argument of 10 lowers the estimate by 10.
    assertEquals(85, PositionInterpolator.interpolate(50, 0, 100, 0, 200, 10));
    // A target far past the time range still lands inside the bytes, one below the end of 200.
    assertEquals(199, PositionInterpolator.interpolate(500, 0, 100, 0, 200, 0));
    assertEquals(1000, PositionInterpolator.interpolate(5, 0, 1, 1000, 5000, 0));
    assertEquals(1950, new PositionInterpolator(0, 10000, 20000, 1000, 3000, 0).current);
  }

  @Test
  public void codecAdapterIsAsynchronousOnThisSdk() throws Exception {
    TrackFormat format = new TrackFormatBuilder().setSampleMimeType("video/avc").build();
    SourceConfig config = new SourceConfig(format, "c2.test.avc.decoder", MediaFormat.createVideoFormat("video/avc", 320, 240));
    CodecAdapter adapter = new ResourceLoader(RuntimeEnvironment.getApplication(), 0).createMediaCodecAdapter(config);
    assertTrue(adapter.asynchronous);
    // The callback thread's name ends in the track type taken from the video/avc MIME type.
    assertEquals("ExoPlayer:MediaCodecAsyncAdapter:video", adapter.callbackThread.getName());
    adapter.release();
    // The flags depend on the MIME type: 4 for AVIF, 1 for an unknown image type and 0 for a
    // non-image format.
    assertEquals(4, ResourceLoader.getImageFormatFlags(new TrackFormatBuilder().setSampleMimeType("image/avif").build()));
    assertEquals(1, ResourceLoader.getImageFormatFlags(new TrackFormatBuilder().setSampleMimeType("image/x-foo").build()));
    assertEquals(0, ResourceLoader.getImageFormatFlags(format));
  }
  @Test
  public void aacConfigAndStatusLineHelpers() throws Exception {
    byte[] config = PlayerUtil.buildAudioSpecificConfig(44100, 2);
    assertTrue(Arrays.equals(new byte[] {0x12, 0x10}, config));
    // Parsing the two bytes just built must give back the rate and channel count they were built
    // from.
    AacConfig aac = PlayerUtil.parseAacAudioConfig(new BitReader(config), true);
    assertEquals(44100, aac.sampleRateHz);
    assertEquals(2, aac.channelCount);
    assertEquals("mp4a.40.2", aac.codecs);
    HttpStatusLine line = PlayerUtil.parseHttpStatusLine("HTTP/1.1 404 Not Found");
    assertEquals(404, line.code);
    assertEquals("Not Found", line.message);
    // A status line with the ICY protocol name and no message is read as HTTP/1.0.
    assertEquals(HttpProtocol.HTTP_1_0, PlayerUtil.parseHttpStatusLine("ICY 200").protocol);
  }
}
