package unnamed;

/** Part of the Play services location stand-in: a registration and its unregistration. */
public final class RegistrationPair {
    public final RegistrationCall registerCall;
    public final MultiCallback unregisterCall;

    public RegistrationPair(RegistrationCall registerCall, MultiCallback unregisterCall) {
        this.registerCall = registerCall;
        this.unregisterCall = unregisterCall;
    }
}
