package unnamed;

/**
 * A one-argument callback (kotlin's Function1). Its files call the one method invoke, onResult
 * or accept: an implementation writes one of them and the others reach it.
 */
public interface ResultConsumer {
    default Object invoke(Object value) {
        return onResult(value);
    }

    default Object onResult(Object value) {
        return accept(value);
    }

    default Object accept(Object value) {
        return invoke(value);
    }
}
