package unnamed;

/**
 * The player's constants.
 */
public final class PlayerConstants {
    public static final String TAG = "ExoPlayerImpl";

    private PlayerConstants() {
    }
}
