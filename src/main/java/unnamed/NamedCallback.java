/*
 * Callback contract: register with a StatementBinder and report a string key.
 */
package unnamed;

public interface NamedCallback {
    void register(StatementBinder binder);

    String getKey();
}
