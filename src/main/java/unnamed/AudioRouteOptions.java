package unnamed;

import android.media.AudioAttributes;

/**
 * The audio attributes that an audio route is chosen for.
 */
public final class AudioRouteOptions {
    public static final AudioRouteOptions DEFAULT = new AudioRouteOptions(new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).build());

    public final AudioAttributes attributes;

    public AudioRouteOptions(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
