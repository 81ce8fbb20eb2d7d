/*
 * Builds a synthetic stack frame when the class is first loaded, then resolves two class names,
 * falling back to fixed names when a lookup throws. Each lookup result is wrapped in a Result, so
 * exceptionOrNull_impl can choose between the resolved name and the fallback.
 */
package unnamed;

public abstract class CoroutineStackNames {

    public static final int BASE_INDEX = 0;

    static {
        Throwable probeException = new Exception();
        String moduleName = StackTraceProbe.class.getSimpleName();
        StackTraceElement baseFrame = probeException.getStackTrace()[0];

        // The frame names the class "_COROUTINE." plus StackTraceProbe's simple name and the
        // method "_", and copies the file and line from the probe exception's first frame.
        StackTraceElement coroutineFrame = new StackTraceElement(
                "_COROUTINE.".concat(moduleName),
                "_",
                baseFrame.getFileName(),
                baseFrame.getLineNumber()
        );

        // Canonical name lookups fall back to the known class names when they fail
        Object baseImpl;
        try {
            baseImpl = kotlin.coroutines.jvm.internal.BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            baseImpl = Result.constructor_impl(new Result.Failure(e));
        }
        String baseContinuationImpl = (String) (Result.exceptionOrNull_impl(baseImpl) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseImpl);

        Object stackRecovery;
        try {
            stackRecovery = Result.constructor_impl(CoroutineStackNames.class.getCanonicalName());
        } catch (Throwable e) {
            stackRecovery = Result.constructor_impl(new Result.Failure(e));
        }
        String stackTraceRecovery = (String) (Result.exceptionOrNull_impl(stackRecovery) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : stackRecovery);
    }
}
