/*
 * Holds a request's two values, both final and set once by the constructor.
 */
package unnamed;

/**
 * A request: its two values.
 */
public class Request {
    public final Object primaryValue;
    public final Object secondaryValue;

    public Request(Object primaryValue, Object secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
