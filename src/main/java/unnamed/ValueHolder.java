/*
 * Mutable holder for one ValueNode, null until assigned.
 */
package unnamed;

public class ValueHolder {
    public ValueNode value;
}
