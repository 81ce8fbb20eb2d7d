package unnamed;

/** Video player codec 0x86. */
public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
