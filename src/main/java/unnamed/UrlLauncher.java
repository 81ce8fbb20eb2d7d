package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The URL launcher's launch (pigeon, codec TaggedValueCodec kind 0) on channel CHANNEL: the
 * message [url, headers] opens the URL with an ACTION_VIEW intent from the engine's activity, the
 * headers as its Browser.EXTRA_HEADERS, and replies [true], [false] when nothing can open it, or
 * NO_ACTIVITY without an activity.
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
                answer = Arrays.asList(launcher.launchUrl((String) args.get(0), (Map<?, ?>) args.get(1)));
            } catch (LaunchWithoutActivityException e) {
                answer = Arrays.asList(e.code, e.message, null);
            }
            reply.reply(codec.encodeMessage(answer));
        });
    }

    public boolean launchUrl(String url, Map<?, ?> headers) {
        Activity activity = binding.activity;
        if (activity == null) {
            throw new LaunchWithoutActivityException();
        }
        Bundle extraHeaders = new Bundle();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            extraHeaders.putString((String) header.getKey(), (String) header.getValue());
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Browser.EXTRA_HEADERS, extraHeaders));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
