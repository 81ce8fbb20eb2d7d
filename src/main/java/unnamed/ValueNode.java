package unnamed;

/** A value held by a {@link ValueHolder}. */
public class ValueNode {
}
