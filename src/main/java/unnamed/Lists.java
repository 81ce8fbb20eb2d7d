package unnamed;

import java.util.Collections;

/**
 * Makes result lists.
 */
public final class Lists {

    private Lists() {
    }

    public static ResultList builder() {
        return new ResultList();
    }

    public static ResultList build(ResultList list) {
        return list;
    }

    public static ResultList of(Object... items) {
        ResultList list = new ResultList();
        Collections.addAll(list, items);
        return list;
    }

    /** A one-element reply list: [value], null allowed (the pigeon success reply). */
    public static java.util.List<Object> wrap(Object value) {
        java.util.List<Object> list = new java.util.ArrayList<>(1);
        list.add(value);
        return list;
    }

    public static java.util.List<Object> single(Object value) {
        return wrap(value);
    }

    public static java.util.List<Object> ofSingle(Object value) {
        return wrap(value);
    }

    /** Fails an index that went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
