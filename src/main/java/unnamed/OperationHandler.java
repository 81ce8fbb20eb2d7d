/*
 * Adds nothing to MethodCallHandler; it serves as a named type.
 */
package unnamed;

public interface OperationHandler extends MethodCallHandler  {
    }
