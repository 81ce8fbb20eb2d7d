package unnamed;

import java.util.Iterator;

/**
 * A sequence whose first value comes from seedFunction (a {@link QueryCallable}) and each next one
 * from nextFunction (a {@link ResultConsumer}) applied to the previous; a null ends it.
 */
public final class GeneratorSequence implements Iterable {
    public final Object seedFunction;
    public final Object nextFunction;

    public GeneratorSequence(Object seedFunction, Object nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }

    @Override
    public Iterator iterator() {
        return new LazySequenceIterator(this);
    }
}
