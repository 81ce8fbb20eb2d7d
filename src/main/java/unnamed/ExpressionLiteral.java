package unnamed;

/** A literal value inside an expression. */
public class ExpressionLiteral extends Expression {
    public final Object literal;

    public ExpressionLiteral(Object literal) {
        this.literal = literal;
    }

    @Override
    public Object toValue() {
        return literal;
    }
}
