package unnamed;

/**
 * A style expression (the SDK's Expression): an operator and its arguments. toArray gives the
 * nested-array form that layers take as a filter or property value.
 */
public class Expression {
    public final String operator;
    public final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    protected Expression() {
        this(null);
    }

    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        for (int i = 0; i < arguments.length; i++) array[i + 1] = arguments[i].toValue();
        return array;
    }

    /** This expression as a value inside another. */
    public Object toValue() {
        return toArray();
    }
}
