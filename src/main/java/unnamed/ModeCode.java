package unnamed;

/** Video player codec 0x82: how a player's video is shown. */
public enum ModeCode {
    TEXTURE_VIEW(0), PLATFORM_VIEW(1);

    public final int code;

    ModeCode(int code) {
        this.code = code;
    }
}
