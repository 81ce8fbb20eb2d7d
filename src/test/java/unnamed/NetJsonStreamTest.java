/*
 * Tests four stream helpers of the HTTP client. AsyncTimeout's watchdog is driven through a
 * subclass that opens a latch when timeout fires. The others are StreamResetException's message,
 * Base64Alphabet encoding and decoding, and LimitedInputStream's cap between mark and reset. For
 * AsyncTimeout, enter and exit come in pairs: exit reports whether the deadline passed, and a
 * second enter before exit throws.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timeouts, stream resets, base64 and capped input streams of the HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonStreamTest {
    /**
     * Sets timeoutNanos directly from milliseconds. timeout runs on the watchdog's thread, so the
     * latch is how the test thread learns that it fired.
     */
    static final class Watched extends AsyncTimeout {
        final CountDownLatch fired = new CountDownLatch(1);

        Watched(long millis) {
            timeoutNanos = TimeUnit.MILLISECONDS.toNanos(millis);
        }

        @Override
        public void timeout() {
            fired.countDown();
        }
    }

    @Test
    public void timeoutFiresAfterItsDeadlineAndExitTellsIt() throws Exception {
        Watched slow = new Watched(50);
        Watched quick = new Watched(10_000);
        slow.enter();
        quick.enter();
        assertTrue(slow.fired.await(5, TimeUnit.SECONDS));
        // exit answers true for the timeout that fired and false for the one whose 10 s deadline
        // was still ahead; that one never fired.
        assertTrue(slow.exit());
        assertFalse(quick.exit());
        assertEquals(1, quick.fired.getCount());
        // newTimeoutException wraps the given cause in an InterruptedIOException whose message is
        // "timeout".
        IOException timeout = slow.newTimeoutException(new IOException("read"));
        assertTrue(timeout instanceof InterruptedIOException);
        assertEquals("timeout", timeout.getMessage());
        assertEquals("read", timeout.getCause().getMessage());
    }

    @Test
    public void enteringTwiceIsUnbalancedAndNoTimeoutIsNotScheduled() {
        Watched timeout = new Watched(10_000);
        timeout.enter();
        try {
            timeout.enter();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Unbalanced enter/exit", expected.getMessage());
        }
        assertFalse(timeout.exit());
        // A zero timeout is never scheduled, which the slotIndex of -1 shows.
        Watched none = new Watched(0);
        none.enter();
        assertEquals(-1, none.slotIndex);
    }

    @Test
    public void streamResetNamesItsCode() {
        StreamResetException e = new StreamResetException(StreamErrorCode.CANCEL);
        assertEquals("stream was reset: CANCEL", e.getMessage());
        assertSame(StreamErrorCode.CANCEL, e.errorCode);
    }

    @Test
    public void base64WithBothAlphabets() {
        // The bytes 0xfb 0xff 0x3e encode to the characters that differ between the two alphabets:
        // plus and slash against minus and underscore. The trailing "hi" leaves two bytes, which
        // are padded with one =.
        byte[] data = {(byte) 0xfb, (byte) 0xff, 0x3e, 'h', 'i'};
        assertEquals("+/8+aGk=", Base64Alphabet.encode(data, Base64Alphabet.STANDARD_ALPHABET));
        assertEquals("-_8-aGk=", Base64Alphabet.encode(data, Base64Alphabet.URL_SAFE_ALPHABET));
        assertArrayEquals(data, Base64Alphabet.decode("+/8+aGk="));
        // decode accepts either alphabet and also text without padding.
        assertArrayEquals(data, Base64Alphabet.decode("-_8-aGk"));
        assertEquals("Zm9vYg==", Base64Alphabet.encode("foob".getBytes(StandardCharsets.UTF_8), Base64Alphabet.STANDARD_ALPHABET));
        // A newline inside the text is skipped. An invalid character gives null, and so does five
        // data characters, which leaves one lone character over.
        assertArrayEquals("foob".getBytes(StandardCharsets.UTF_8), Base64Alphabet.decode("Zm9v\nYg=="));
        assertNull(Base64Alphabet.decode("Zm9v*"));
        assertNull(Base64Alphabet.decode("Zm9vY"));
    }

    @Test
    public void limitedStreamCapsReadsAfterMarkUntilReset() throws IOException {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream("abcdefgh".getBytes(StandardCharsets.UTF_8)));
        assertEquals('a', in.read());
        // After mark(3), only three bytes can be read, skipped or reported as available until
        // reset. Two reads plus one skip use them up; after that, reads answer -1 and skip answers
        // 0.
        in.mark(3);
        assertEquals(3, in.available());
        byte[] buffer = new byte[8];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        assertEquals(0, in.skip(1));
        // reset returns to the mark just after 'a' and lifts the cap, so all seven remaining bytes
        // come back.
        in.reset();
        assertEquals(7, in.read(buffer, 0, 8));
        assertEquals("bcdefgh", new String(buffer, 0, 7, StandardCharsets.UTF_8));
    }
}
