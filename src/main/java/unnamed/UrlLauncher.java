package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * The URL launcher's launch (pigeon, codec TaggedValueCodec kind 0) on channel CHANNEL: the
 * message [url, headers] opens the URL with an ACTION_VIEW intent from the engine's activity and
 * replies [true], [false] when nothing can open it, or NO_ACTIVITY without an activity.
 */
public final class UrlLauncher {
    public static final String CHANNEL = "app.ralvanix/url_launcher.launchUrl";

    public final EngineBinding binding;

    public UrlLauncher(EngineBinding binding) {
        this.binding = binding;
    }

    public static void register(MessengerHolder messenger, EngineBinding binding) {
        UrlLauncher launcher = new UrlLauncher(binding);
        TaggedValueCodec codec = new TaggedValueCodec(0);
        messenger.setMessageHandler(CHANNEL, (message, reply) -> {
            List<?> args = (List<?>) codec.decodeMessage(message);
            List<?> answer;
            try {
                answer = Arrays.asList(launcher.launchUrl((String) args.get(0)));
            } catch (LaunchWithoutActivityException e) {
                answer = Arrays.asList(e.code, e.message, null);
            }
            reply.reply(codec.encodeMessage(answer));
        });
    }

    public boolean launchUrl(String url) {
        Activity activity = binding.activity;
        if (activity == null) {
            throw new LaunchWithoutActivityException();
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
