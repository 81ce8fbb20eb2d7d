package unnamed;

/** Part of the Flutter engine stand-in: a semantics node of the Flutter UI. */
public class AccessibilityNode {
    public final int id;

    public AccessibilityNode(int id) {
        this.id = id;
    }
}
