package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.ralvanix.ralvanix.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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

    private List<?> launch(MessengerHolder messenger, String url) {
        AtomicReference<List<?>> reply = new AtomicReference<>();
        messenger.sendFromDart(UrlLauncher.CHANNEL, codec.encodeMessage(Arrays.asList(url, Collections.emptyMap())),
                r -> reply.set((List<?>) codec.decodeMessage(r)));
        return reply.get();
    }

    @Test
    public void launchWithActivityStartsTheViewIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(true), launch(activity.messenger(), "https://example.org/a?b=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/a?b=1"), started.getData());
    }

    @Test
    public void launchWithoutActivityAnswersNoActivity() {
        EngineBinding binding = new EngineBinding(new MessengerHolder());
        binding.applicationContext = RuntimeEnvironment.getApplication();
        FlutterEngineHelper.attachTo(binding);
        assertEquals(Arrays.asList("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null),
                launch((MessengerHolder) binding.executor.messenger, "https://example.org"));
    }
}
