package unnamed;

/** A layer filter parsed from its JSON text; toJson gives the array form a layer takes. */
public final class FilterExpression {
    public final Expression expression;

    public FilterExpression(Expression expression) {
        this.expression = expression;
    }

    public Object[] toJson() {
        return expression.toArray();
    }
}
