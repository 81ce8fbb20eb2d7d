package unnamed;

/** The message codecs of the Flutter channels. */
public final class Codecs {
    public static final StandardCodec STANDARD = StandardCodec.INSTANCE;
}
