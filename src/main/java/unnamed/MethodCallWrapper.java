/*
 * Adapts a map-based request to MethodCall: the method name and the arguments are read from the
 * map, and the handler writes its outcome into the Payload returned by getResult. After handling,
 * appendResult or appendErrorResult adds one single-entry map to a reply list. That map holds
 * either the result, or the code, message and data under "error". Legacy calls add nothing to the
 * reply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MethodCallWrapper extends MethodCall {

    public final Map arguments;

    public final boolean legacy;

    public final Payload response = new Payload(6, false);

    public MethodCallWrapper(Map arguments, boolean legacy) {
        this.arguments = arguments;
        this.legacy = legacy;
    }

    @Override
    public final boolean hasTransactionId() {
        return arguments.containsKey("transactionId");
    }

    public final boolean isTransactionClosed() {
        // A closed transaction is signalled only by error data that is a map whose
        // transactionClosed entry is Boolean.TRUE.
        Object result = response.errorData;
        return result instanceof Map
                && Boolean.TRUE.equals(((Map<?, ?>) result).get("transactionClosed"));
    }

    @Override
    public final Object argument(String key) {
        return arguments.get(key);
    }

    @Override
    public final boolean isLegacy() {
        return legacy;
    }

    @Override
    public final String method() {
        return (String) arguments.get("method");
    }

    @Override
    public final ResultCallback getResult() {
        return response;
    }

    public final void appendErrorResult(ArrayList reply) {
        if (!legacy) {
            HashMap entry = new HashMap();
            HashMap error = new HashMap();
            // Code and message are cast to String, so a value of another type throws
            // ClassCastException here.
            error.put("code", (String) response.errorCode);
            error.put("message", (String) response.errorMessage);
            error.put("data", response.errorData);
            entry.put("error", error);
            reply.add(entry);
        }
    }

    public final void appendResult(ArrayList reply) {
        if (!legacy) {
            HashMap entry = new HashMap();
            entry.put("result", response.result);
            reply.add(entry);
        }
    }
}
