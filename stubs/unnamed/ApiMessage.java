package unnamed;

/** Part of the Play services location stand-in: an operation for the ApiManager's handler. */
public final class ApiMessage {
    public final RegisterOperation operation;
    public final int sequence;
    public final LocationClient client;

    public ApiMessage(RegisterOperation operation, int sequence, LocationClient client) {
        this.operation = operation;
        this.sequence = sequence;
        this.client = client;
    }
}
