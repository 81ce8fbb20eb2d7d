package unnamed;

/**
 * The base of a function object: the number of arguments it takes.
 */
public abstract class BaseFactory {
    public final int arity;

    public BaseFactory(int arity) {
        this.arity = arity;
    }
}
