/*
 * Holds one shared constant, built once when the interface initializes.
 */
package unnamed;

public interface SharedDefaults {

    public static final gm1 defaultValue = rn0.n(new ea2());
}
