package unnamed;

/**
 * One holder in several roles, each using its own fields: a call's outcome (result, or error code,
 * message and data), a task executor (executor), and a request being built (url, method, headers,
 * tags).
 */
public class Payload implements ResultCallback {
    public final int kind;
    public final boolean flag;

    public Object result;
    public Object errorCode;
    public Object errorMessage;
    public Object errorData;

    public Object executor;

    /** The audio routing listener's role (TaskDispatcher kinds 4 and 5): session, state holder, handler. */
    public Object session;
    public Object holder;
    public Object handler;

    public Object url;
    public Object method;
    public Object headers;
    public Object tags;

    public Payload(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public Payload(boolean flag) {
        this(0, flag);
    }

    /** As a loader registry: the loader from modelClass to dataClass, named by its data class. */
    public Object getLoader(Class<?> modelClass, Class<?> dataClass) {
        return dataClass;
    }

    /** The call succeeded with value. */
    public void success(Object value) {
        result = value;
    }

    /** The call failed with error. */
    public void error(Exception error) {
        errorCode = error.getClass().getSimpleName();
        errorMessage = error.getMessage();
    }
}
