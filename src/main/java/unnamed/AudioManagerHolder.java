package unnamed;

import android.media.AudioManager;

/**
 * The audio manager, once it has been looked up (TaskDispatcher kind 1).
 */
public final class AudioManagerHolder {
    public static volatile AudioManager audioManager;

    private AudioManagerHolder() {
    }
}
