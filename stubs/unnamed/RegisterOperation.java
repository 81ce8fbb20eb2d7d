package unnamed;

/** Part of the Play services location stand-in: registers a listener when the manager runs it. */
public final class RegisterOperation {
    public final RegistrationPair pair;
    public final TaskSource source;

    public RegisterOperation(RegistrationPair pair, TaskSource source) {
        this.pair = pair;
        this.source = source;
    }

    public void run(LocationClient client) {
        pair.registerCall.register(client, source);
    }
}
