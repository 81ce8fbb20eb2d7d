package unnamed;

/**
 * Part of the Play services location stand-in: a call on the client, either a listener
 * registration or a read that a runner answers.
 */
public final class RegistrationCall {
    public final RegistrationBuilder builder;
    public final ListenerHandle holder;
    public final int methodKey;
    public final LastLocationRunner runner;

    public RegistrationCall(RegistrationBuilder builder, ListenerHandle holder, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.methodKey = methodKey;
        this.runner = null;
    }

    public RegistrationCall(LastLocationRunner runner, int methodKey) {
        this.builder = null;
        this.holder = null;
        this.methodKey = methodKey;
        this.runner = runner;
    }

    public static CallBuilder builder() {
        return new CallBuilder();
    }

    public void register(LocationClient client, TaskSource source) {
        builder.registerCall.accept(client, source);
    }
}
