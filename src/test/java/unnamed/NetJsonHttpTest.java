/*
 * Checks four things: that settings calls from the map plug-in reach HttpClientFactory's shared
 * client, that bad limits are refused with errors reported through a RegionCallback, that
 * RequestDispatcher never runs more calls per host than its limit, and that HTTP status lines
 * parse. HttpClientFactory.defaults and sharedClient are static and outlive each test, so every
 * settings test assigns defaults before it starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map's HTTP settings reach the shared client, whose dispatcher keeps the limits. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonHttpTest {
    /** Records what a settings call answers. */
    static final class Answer implements RegionCallback {
        /**
         * Appends each callback outcome in order, so a test can compare the whole sequence of
         * replies at once.
         */
        final List<Object> replies = new ArrayList<>();

        @Override public void success(Object result) { replies.add("success"); }
        @Override public void error(String code, String message, Object details) { replies.add(code + ": " + message); }
        @Override public void notImplemented() { replies.add("notImplemented"); }
    }

    @Test
    public void settingsReachTheSharedClientAndAddUp() {
        HttpClientFactory.defaults = ClientConfig.DEFAULT;
        Answer answer = new Answer();
        // The map plug-in's settings call, as Dart makes it: each limit may be left out (null).
        new MapCallbackRunner(1, 3L, null).invoke(answer);
        new MapCallbackRunner(1, null, 2L).invoke(answer);
        // Here 0 and 2^31 fall outside 1 to Integer.MAX_VALUE, so both calls are answered with
        // INVALID_ARGUMENT and leave the earlier settings in force.
        new MapCallbackRunner(1, 0L, null).invoke(answer);
        new MapCallbackRunner(1, null, 2147483648L).invoke(answer);
        assertEquals(List.of("success", "success", "INVALID_ARGUMENT: maxRequests must be >= 1 (got 0)",
                "INVALID_ARGUMENT: maxRequestsPerHost must be <= 2147483647 (got 2147483648)"), answer.replies);
        // The settings add up. The first call set maxRequests to 3 and the second set
        // maxRequestsPerHost to 2, and the null in each call left the other limit unchanged.
        HttpClient client = HttpClientFactory.sharedClient.client;
        assertEquals(3, client.dispatcher.maxRequests);
        assertEquals(2, client.dispatcher.maxRequestsPerHost);
        // The client's first interceptor carries the current defaults.
        assertEquals(HttpClientFactory.defaults, ((ConfigInterceptor) client.interceptors.get(0)).config);
    }

    @Test
    public void limitsBelowOneAreRefusedAndTheOldSettingsStay() {
        HttpClientFactory.defaults = new ClientConfig(4, null);
        HttpClient before = HttpClientFactory.sharedClient.client;
        Answer answer = new Answer();
        // When configure is called directly instead of through MapCallbackRunner, a 0 is answered
        // as HTTP_CLIENT_ERROR with the message "max < 1: 0" rather than INVALID_ARGUMENT.
        HttpClientFactory.configure(new DispatcherLimits(1, 0L, null), answer);
        HttpClientFactory.configure(new DispatcherLimits(1, null, 0L), answer);
        assertEquals(List.of("HTTP_CLIENT_ERROR: max < 1: 0", "HTTP_CLIENT_ERROR: max < 1: 0"), answer.replies);
        assertEquals(Integer.valueOf(4), HttpClientFactory.defaults.maxRequests);
        // A refused call keeps both the defaults and the same client instance.
        assertEquals(before, HttpClientFactory.sharedClient.client);
    }

    @Test
    public void dispatcherRunsAtMostTheLimitPerHost() throws Exception {
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.setMaxRequestsPerHost(1);
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            // Three calls share one host and one goes to another host. With a per-host limit of 1,
            // at most one tiles call and the other-host call run together, so the peak is 2.
            new RequestDispatcher.AsyncCall(dispatcher, i < 3 ? "tiles.example" : "other.example", () -> {
                // most keeps the highest number of calls seen running at the same moment.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }
                running.decrementAndGet();
                done.countDown();
            }).enqueue();
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(2, most.get());
        // The short wait gives the dispatcher time to remove the last call after its countDown,
        // before the queues are checked.
        Thread.sleep(50);
        assertTrue(dispatcher.runningCalls.isEmpty() && dispatcher.readyCalls.isEmpty());
    }

    @Test
    public void statusLinesParseToProtocolCodeAndMessage() throws Exception {
        HttpStatusLine ok = PlayerUtil.parseHttpStatusLine("HTTP/1.1 200 OK");
        assertEquals(HttpProtocol.HTTP_1_1, ok.protocol);
        assertEquals(200, ok.code);
        assertEquals("OK", ok.message);
        HttpStatusLine bare = PlayerUtil.parseHttpStatusLine("HTTP/1.0 404");
        assertEquals(HttpProtocol.HTTP_1_0, bare.protocol);
        assertEquals("", bare.message);
        // An ICY status line is read as HTTP/1.0.
        assertEquals(HttpProtocol.HTTP_1_0, PlayerUtil.parseHttpStatusLine("ICY 200 OK").protocol);
        // Each of these lines raises ProtocolException naming the whole line: an unknown version,
        // a code with a non-digit, no space after the code, and an unknown protocol.
        for (String bad : new String[] {"HTTP/1.2 200 OK", "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK", "SPDY 200"}) {
            try {
                PlayerUtil.parseHttpStatusLine(bad);
                fail(bad);
            } catch (java.net.ProtocolException expected) {
                assertEquals("Unexpected status line: " + bad, expected.getMessage());
            }
        }
    }
}
