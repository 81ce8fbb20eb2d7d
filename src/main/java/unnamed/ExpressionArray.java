/*
 * Wraps expressions whose value is a plain array.
 */
package unnamed;

/** An array of expressions (the argument of "semiliteral"). */
public final class ExpressionArray extends Expression {
    public final Expression[] items;

    public ExpressionArray(Expression[] items) {
        this.items = items;
    }

    /**
     * No operator comes first: items holding literals 1 and "a" give [1, "a"].
     */
    @Override
    public Object toValue() {
        Object[] values = new Object[items.length];
        for (int i = 0; i < items.length; i++) values[i] = items[i].toValue();
        return values;
    }
}
