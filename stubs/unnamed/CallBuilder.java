package unnamed;

/** Part of the Play services location stand-in: builds a read call. */
public final class CallBuilder {
    public LastLocationRunner runner;
    public int methodKey;

    public RegistrationCall build() {
        return new RegistrationCall(runner, methodKey);
    }
}
