package unnamed;

/** Part of the Play services location stand-in: the parts of a listener registration. */
public final class RegistrationBuilder {
    public ViewHost registerCall;
    public Handle unregisterCall;
    public Object holder;
    public int methodKey;
}
