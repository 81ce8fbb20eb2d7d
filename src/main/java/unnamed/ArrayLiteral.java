package unnamed;

/** An array literal (the argument of "literal"). */
public final class ArrayLiteral extends ExpressionLiteral {
    public ArrayLiteral(Object[] values) {
        super(values);
    }
}
