/*
 * Turns one Kotlin Result into exactly one message on a ListSink, and the integer kind chosen at
 * construction decides how a success is packaged. Every branch first asks the Result for its
 * exception. A failure is sent as a three-element list: the code, message and details of a
 * DetailedException, or, for any other Throwable, its class name, its toString text and a
 * cause-plus-stack-trace string. A success goes through Lists.wrap, either as the stored value
 * cast to the type that kind expects or as null when the kind carries no value. Each call to
 * invoke sends once and returns Unit.INSTANCE, so one instance can be reused for many results as
 * long as its kind matches what those results hold.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.Unit;

/**
 * Implements ResultConsumer so a caller can hand it a boxed Result as a plain Object; the instance
 * holds no mutable state, since both fields are final.
 */
public final class ResultCallback2 implements ResultConsumer {
    /**
     * Selects the branch in invoke: 0 through 28 have their own cases, and every other value,
     * negative numbers included, falls to the default case, which expects a PgLatLng.
     */
    public final int kind;

    /**
     * The single destination of every reply; invoke calls its send method once per result, never
     * zero times or twice.
     */
    public final ListSink sink;

    /**
     * Takes the sink first and the kind second. No range check is made, so a kind outside 0..28 is
     * accepted here and only shows its effect later, in the default branch of invoke.
     */
    public ResultCallback2(ListSink sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    /**
     * Sends the result to the sink: the wrapped value on success, or the error details on failure.
     */
    @Override
    public final Object invoke(Object obj) {
        // Both fields are read once into locals before the switch; since they are final, this
        // changes nothing about which branch or sink is used.
        int kind = this.kind;

        ListSink sink = this.sink;
        // The cast needs obj to be a Result; any other type throws ClassCastException before
        // anything is sent, and a null obj passes the cast but fails on the first unbox_impl call
        // below.
        Result result = (Result) obj;

        // All thirty branches share the same failure handling and differ only in the success
        // payload, so a change to the error format has to be made in each branch to keep replies
        // consistent across kinds.
        switch (kind) {

            // Kind 0 replies with a byte array; with success value new byte[]{1, 2}, the sink
            // receives Lists.wrap of that same array.
            case 0: {
                // exceptionOrNull_impl returns the Throwable only when the stored value is a
                // failure, so a non-null result here is what routes the call to the error reply.
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                // Only a non-null Throwable means failure; the kind plays no part in this
                // decision, so a failure is reported the same way for every kind.
                if (exceptionOrNull != null) {
                    // A DetailedException supplies its own code, message and details as the three
                    // list entries; any other Throwable becomes three strings instead. For
                    // example, new IllegalStateException("x") gives "IllegalStateException", then
                    // "java.lang.IllegalStateException: x", then a string joined by
                    // Messages.concat from "Cause: ", the exception's cause, ", Stacktrace: " and
                    // the Android Log stack trace text.
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    // The value is read again from the Result, because the exception check above
                    // only returned the Throwable, not the stored value.
                    Object value = result.unbox_impl();
                    // isFailure_impl guards the cast below: a failure wrapper would be replaced
                    // with null instead of being cast. In this branch the exception check has
                    // already shown success, so the stored value passes through unchanged.
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // The cast throws ClassCastException if the success value is not a byte array;
                    // a null success value passes the cast and is wrapped as null.
                    sink.send(Lists.wrap((byte[]) value));
                }
                // Returning Unit.INSTANCE satisfies the Object return type of invoke; callers
                // learn nothing from the return value, only from what the sink received.
                return Unit.INSTANCE;
            }
            // Kind 1 ignores any success value: whatever the Result held, a success is reported
            // with Lists.wrap(null), so the sink sees only that the work finished.
            case 1: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    // Sends null as the payload, so a success reply for this kind carries no data
                    // even if the Result held some.
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 2 replies with a List; the raw List cast does not check element types, so the
            // elements reach the sink as they were stored.
            case 2: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // A success holding a non-List throws ClassCastException here, after the
                    // exception check, so nothing reaches the sink for that call.
                    sink.send(Lists.wrap((List) value));
                }
                return Unit.INSTANCE;
            }
            // Kind 3 replies with a Boolean; a success holding Boolean.TRUE is wrapped as it is,
            // and a null success value is wrapped as null.
            case 3: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    sink.send(Lists.wrap((Boolean) value));
                }
                return Unit.INSTANCE;
            }
            // Kind 4 replies with a String; with success value "abc" the sink receives
            // Lists.wrap("abc").
            case 4: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // A success holding anything other than a String throws ClassCastException;
                    // null passes and is wrapped as null.
                    sink.send(Lists.wrap((String) value));
                }
                return Unit.INSTANCE;
            }
            // Kind 5 is one of the no-payload kinds; the same success-as-null reply is used for
            // kinds 1, 5 through 8, 10, 12 through 16, 18 through 24, 26 and 27.
            case 5: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 6 reports success without a payload, like kind 5.
            case 6: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 7 reports success with a null payload.
            case 7: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 8 reports success with a null payload.
            case 8: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 9 packages a List exactly as kinds 2 and 28 do.
            case 9: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    sink.send(Lists.wrap((List) value));
                }
                return Unit.INSTANCE;
            }
            // Kind 10 reports success with a null payload.
            case 10: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 11 replies with a Double. A boxed 2.5 arrives as that same Double inside
            // Lists.wrap, while an Integer or Float success value fails the cast rather than being
            // converted.
            case 11: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // Only a Double or null gets past this cast.
                    sink.send(Lists.wrap((Double) value));
                }
                return Unit.INSTANCE;
            }
            // Kinds 12 through 16 all report success with a null payload; only the failure branch
            // produces content for them.
            case 12: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 17 replies with the success value itself, packaged through Lists.wrap.
            case 17: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    // As in the other value-carrying kinds, a failure value would be set to null
                    // before the cast below, so the cast never sees a failure wrapper.
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // For kind 17 the value must be a CameraPositionRecord or null.
                    sink.send(Lists.wrap((CameraPositionRecord) value));
                }
                return Unit.INSTANCE;
            }
            // Kinds 18 through 24 report success with a null payload.
            case 18: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 25 replies with a Boolean, packaged the same way as kind 3.
            case 25: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // A success holding anything other than a Boolean throws ClassCastException at
                    // this cast.
                    sink.send(Lists.wrap((Boolean) value));
                }
                return Unit.INSTANCE;
            }
            // Kinds 26 and 27 report success with a null payload.
            case 26: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    sink.send(Lists.wrap(null));
                }
                return Unit.INSTANCE;
            }
            // Kind 28 replies with a List, packaged the same way as kinds 2 and 9.
            case 28: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    sink.send(Lists.wrap((List) value));
                }
                return Unit.INSTANCE;
            }
            // Every kind not matched above lands here, so kinds of 29, 100 or -1 all expect the
            // success value to be a PgLatLng.
            default: {
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(result.unbox_impl());
                if (exceptionOrNull != null) {
                    sink.send(exceptionOrNull instanceof DetailedException
                            ? Lists.of(((DetailedException) exceptionOrNull).code, ((DetailedException) exceptionOrNull).message, ((DetailedException) exceptionOrNull).details)
                            : Lists.of(new String[]{exceptionOrNull.getClass().getSimpleName(), exceptionOrNull.toString(), Messages.concat("Cause: ", (exceptionOrNull.getCause()), ", Stacktrace: ", (Log.getStackTraceString(exceptionOrNull)))}));
                } else {
                    Object value = result.unbox_impl();
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // A success value of any other type throws ClassCastException here; the
                    // failure path above needs no cast and so works for any kind.
                    sink.send(Lists.wrap((PgLatLng) value));
                }
                // Like every other branch, this one returns after exactly one send, so no case
                // falls through into the next.
                return Unit.INSTANCE;
            }
        }
    }

}
