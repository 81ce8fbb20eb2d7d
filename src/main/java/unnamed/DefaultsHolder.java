/*
 * Exposes DefaultProvider.INSTANCE as the constant DEFAULT for implementing types.
 */
package unnamed;

public interface DefaultsHolder {
    public static DefaultProvider DEFAULT = DefaultProvider.INSTANCE;
}
