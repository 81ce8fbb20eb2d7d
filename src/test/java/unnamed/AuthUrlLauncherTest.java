package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import app.ralvanix.ralvanix.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The URL launch as the engine registers it, played from the Dart side (pigeon, codec kind 0). */
@RunWith(RobolectricTestRunner.class)
public class AuthUrlLauncherTest {
    private final TaggedValueCodec codec = new TaggedValueCodec(0);

    private List<?> launch(MessengerHolder messenger, String url, Map<String, String> headers) {
        AtomicReference<List<?>> reply = new AtomicReference<>();
        messenger.sendFromDart(UrlLauncher.CHANNEL, codec.encodeMessage(Arrays.asList(url, headers)),
                r -> reply.set((List<?>) codec.decodeMessage(r)));
        return reply.get();
    }

    @Test
    public void launchWithActivityStartsTheViewIntentWithItsHeaders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(true), launch(activity.messenger(), "https://example.org/a?b=1",
                Map.of("Authorization", "Bearer 3f9c-71", "Accept-Language", "de-DE")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/a?b=1"), started.getData());
        Bundle headers = started.getBundleExtra(Browser.EXTRA_HEADERS);
        assertEquals(2, headers.size());
        assertEquals("Bearer 3f9c-71", headers.getString("Authorization"));
        assertEquals("de-DE", headers.getString("Accept-Language"));

        assertEquals(Arrays.asList(true), launch(activity.messenger(), "https://example.com", Map.of("X-Trace", "7")));
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com"), started.getData());
        headers = started.getBundleExtra(Browser.EXTRA_HEADERS);
        assertEquals(1, headers.size());
        assertEquals("7", headers.getString("X-Trace"));
    }

    @Test
    public void launchWithoutActivityAnswersNoActivity() {
        EngineBinding binding = new EngineBinding(new MessengerHolder());
        binding.applicationContext = RuntimeEnvironment.getApplication();
        FlutterEngineHelper.attachTo(binding);
        assertEquals(Arrays.asList("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null),
                launch((MessengerHolder) binding.executor.messenger, "https://example.org", Collections.emptyMap()));
    }
}
