/*
 * Tests GeneralUtils' SNTP clock offset against a one-shot UDP responder on the loopback address,
 * and the checks that turn bad replies into IOExceptions with specific messages. It also tests
 * decryption of an AES-GCM value kept in shared preferences and three text helpers. askLocalServer
 * points the static sntpHost and sntpPort at the responder for one call and restores them in
 * finally, so calls to it must not overlap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.function.Consumer;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GeneralUtils' SNTP offset against a local responder, its refusals, and its other helpers. */
@RunWith(RobolectricTestRunner.class)
public class KotlinGeneralUtilsTest {
    static final long SERVER_AHEAD_MS = 5000;

    /** Answers one SNTP request on 127.0.0.1 with a server clock 5 s ahead; edit changes the reply. */
    static long askLocalServer(Consumer<byte[]> edit) throws Exception {
        // Port 0 lets the system choose a free port, which is read back with getLocalPort.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            Thread responder = new Thread(() -> {
                try {
                    byte[] packet = new byte[48];
                    DatagramPacket request = new DatagramPacket(packet, 48);
                    server.receive(request);
                    // Copies the request's transmit timestamp into the reply's originate field, as
                    // an SNTP server does.
                    System.arraycopy(packet, 40, packet, 24, 8);
                    // 2208988800000 ms is the gap between the Unix epoch and the NTP epoch of
                    // 1900.
                    long ntpMillis = System.currentTimeMillis() + SERVER_AHEAD_MS + 2208988800000L;
                    // The same server time goes into the receive field (offset 32) and the
                    // transmit field (offset 40), each as 32-bit seconds followed by a 32-bit
                    // fraction, big-endian. For example, 500 ms gives a fraction of 500 * 2^32 /
                    // 1000 = 0x80000000.
                    for (int at : new int[] {32, 40}) {
                        long seconds = ntpMillis / 1000;
                        long fraction = (ntpMillis % 1000) * 4294967296L / 1000;
                        for (int i = 0; i < 4; i++) {
                            packet[at + i] = (byte) (seconds >> (24 - 8 * i));
                            packet[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
                        }
                    }
                    // The first byte holds leap indicator 0, version 3 and mode 4 (server). The
                    // second byte sets stratum 2.
                    packet[0] = (byte) ((3 << 3) | 4);
                    packet[1] = 2;
                    // edit runs last, so a test can break any field just before the reply is sent.
                    edit.accept(packet);
                    server.send(new DatagramPacket(packet, 48, request.getSocketAddress()));
                } catch (IOException ignored) {
                }
            });
            responder.start();
            String host = GeneralUtils.sntpHost;
            int port = GeneralUtils.sntpPort;
            GeneralUtils.sntpHost = "127.0.0.1";
            GeneralUtils.sntpPort = server.getLocalPort();
            try {
                return GeneralUtils.getSntpClockOffset();
            } finally {
                GeneralUtils.sntpHost = host;
                GeneralUtils.sntpPort = port;
                // Waits at most 2 s for the responder. The socket is closed afterward by
                // try-with-resources.
                responder.join(2000);
            }
        }
    }

    @Test
    public void sntpOffsetGivesTheServerTime() throws Exception {
        long offset = askLocalServer(packet -> { });
        // The offset plus elapsedRealtime should give the server's clock, which is 5 s ahead of
        // the local wall clock, to within one second.
        long serverNow = offset + SystemClock.elapsedRealtime();
        assertTrue(Math.abs(serverNow - (System.currentTimeMillis() + SERVER_AHEAD_MS)) < 1000);
    }

    @Test
    public void sntpRefusesUntrustedAnswers() throws Exception {
        // Each edit breaks one field. Setting both leap-indicator bits with 0xC0 marks the server
        // as unsynchronized.
        assertRefused(packet -> packet[0] |= (byte) 0xC0, "SNTP: Unsynchronized server");
        assertRefused(packet -> packet[0] = (byte) ((3 << 3) | 3), "SNTP: Untrusted mode: 3");
        assertRefused(packet -> packet[1] = 0, "SNTP: Untrusted stratum: 0");
        assertRefused(packet -> packet[1] = 16, "SNTP: Untrusted stratum: 16");
        // Zeroing bytes 40 to 47 clears the transmit timestamp.
        assertRefused(packet -> java.util.Arrays.fill(packet, 40, 48, (byte) 0), "SNTP: Zero transmitTime");
    }

    static void assertRefused(Consumer<byte[]> edit, String message) throws Exception {
        try {
            askLocalServer(edit);
            fail(message);
        } catch (IOException expected) {
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void storedSecretDecryptsOnlyWithItsKey() throws Exception {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        byte[] iv = new byte[12];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal("secret".getBytes("UTF-8"));
        // The stored bytes are 12 leading bytes matching the iv array, followed by the ciphertext
        // with its tag. They are Base64-encoded under "prefix_token_key" for the name "token".
        byte[] stored = new byte[12 + sealed.length];
        System.arraycopy(sealed, 0, stored, 12, sealed.length);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("store", 0).edit()
                .putString("prefix_token_key", Base64.encodeToString(stored, 0)).commit();

        assertTrue(GeneralUtils.decryptStoredValue(context, "store", "token", key));
        // Flipping one key bit makes GCM tag verification fail, so the call returns false. A name
        // with nothing stored also returns false.
        key[0] ^= 1;
        assertFalse(GeneralUtils.decryptStoredValue(context, "store", "token", key));
        assertFalse(GeneralUtils.decryptStoredValue(context, "store", "missing", key));
    }

    @Test
    public void textHelpersOnTheirInputs() {
        assertNull(GeneralUtils.validateColorValue("circle-color", "#FFaa00"));
        // "#FFaa00" has six hex digits and passes, while "#12345" has five and fails. The same bad
        // value passes for circle-radius, so only the color property is checked.
        assertEquals("Could not parse color from value '#12345'.", GeneralUtils.validateColorValue("circle-color", "#12345"));
        assertNull(GeneralUtils.validateColorValue("circle-radius", "#12345"));
        // Arguments beyond the placeholders are appended in brackets: the single %s takes 1, and 2
        // and null follow as [2, null].
        assertEquals("a 1 b [2, null]", GeneralUtils.formatTemplate("a %s b", 1, 2, null));
        assertEquals("( 1 OR 3 )", GeneralUtils.describeFlags(3));
    }
}
