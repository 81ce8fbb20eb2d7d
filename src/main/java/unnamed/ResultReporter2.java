/*
 * Turns one Result into one list pushed to a sink, choosing how to read the success value by an
 * integer fixed at construction. onResult unboxes the result and asks it for a failure. A non-null
 * failure becomes a three-element error list. Otherwise the value is cast to the type the index
 * selects and wrapped in a one-element list, or replaced by null for indices that take no value.
 * Every branch returns Unit.INSTANCE after its single send, so callers see the same return for
 * success and failure. The only state is the two final fields, so repeated calls on one instance
 * behave alike.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Forwards a {@link Result} to the sink: a one-element list with the value on success,
 * or a list describing the error on failure. The index selects the expected value type.
 */
public final class ResultReporter2 implements ResultConsumer {
    /**
     * Branch selector read on every call. Values 0 to 28 pick a case, and any other value,
     * negative ones included, falls to the default branch, which treats the value as a List.
     * Because the field is final, an instance always reports the same value type.
     */
    public final int index;
    /**
     * Receives every list this reporter builds, once per onResult call. It must be non-null, since
     * send is invoked on it without a check.
     */
    public final ListSink sink;

    /**
     * Arguments come sink first and index second, the reverse of the field order. The types
     * differ, so swapping them does not compile, but callers must still pass the index that
     * matches the value type the Result will hold.
     */
    public ResultReporter2(ListSink sink, int index) {
        // Stored without validation, so an index outside 0 to 28 is accepted here and only shows
        // its effect when onResult takes the default branch.
        this.index = index;
        this.sink = sink;
    }

    /**
     * Returns Unit.INSTANCE rather than null in every branch. Any ClassCastException from the
     * casts below propagates to the caller, and nothing is sent for that call.
     */
    @Override
    public final Object onResult(Object input) {
        // The input must be a Result, or this cast throws ClassCastException before the sink sees
        // anything. A null input passes the cast but then fails on the unbox call below.
        Result result = (Result) input;
        // Index to success type: 0, 2, 6 and 24 String; 1 EntityValue; 10, 13, 15 and default
        // List; 17 and 21 Boolean; 19 double[]; 23 PgLatLng; 27 Map; 28 CameraPositionRecord. Every other
        // index from 0 to 28 sends a single null and discards the value.
        switch (index) {
            case 0: {
                // The unboxed value is used twice: once to ask for a failure and again as the
                // success payload, so both checks look at the same object.
                Object value = result.unbox_impl();
                // A non-null Throwable here routes this call to the error list. A null means the
                // value is forwarded as a success.
                Throwable error = Result.exceptionOrNull_impl(value);
                // Tested before the success branch, so a failure is never cast to the index type.
                // A failing Result therefore never throws ClassCastException, whatever the index.
                if (error != null) {
                    List list;
                    // Errors of type IPgTemplates keep their own code, message and details fields,
                    // while every other Throwable is described from its class and text. Both
                    // shapes are three elements long, so a receiver can read positions 0 to 2
                    // either way.
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        // Built from an Object array, so code, message and details keep whatever
                        // types those fields hold rather than being turned into strings.
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        // All three entries are strings. For an IllegalStateException with message
                        // x, the first is IllegalStateException and the second
                        // java.lang.IllegalStateException: x, following Throwable.toString.
                        // getSimpleName gives an empty string for an anonymous exception class.
                        // Log.getStackTraceString gives an empty string when an
                        // UnknownHostException is in the cause chain, so those parts can be blank.
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    // The error list goes to the sink as it is, without being wrapped in another
                    // list, whereas the success values below are wrapped in a one-element list.
                    sink.send(list);
                } else {
                    // On success the value is cast to String and wrapped alone. For index 0 with a
                    // success value of abc, the sink receives a list holding just abc, and a null
                    // success value gives a list holding null. A success value that is not a
                    // String throws ClassCastException at this cast.
                    sink.send(Lists.single((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                // Returning here keeps control from falling into the next case; every case ends
                // the same way.
                return Unit.INSTANCE;
            }
            case 1: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Index 1 expects an EntityValue. A success value of any other non-null type
                    // throws ClassCastException here instead of being sent.
                    sink.send(Lists.single((EntityValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Index 2 forwards a String exactly as index 0 does, including turning a null
                    // success value into a list holding null.
                    sink.send(Lists.single((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // No cast is made, so a success value of any type is accepted and nothing in
                    // this branch can throw a ClassCastException.
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // A failure still yields the full error list and only the success side is
                    // reduced to null, so receivers can tell the two outcomes apart by list
                    // length: one for success, three for failure.
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // The List is passed as the single element, not spread. A success list [a, b]
                    // reaches the sink as a one-element list whose only entry is [a, b].
                    sink.send(Lists.single((List) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Indices 10, 13 and 15 differ only in their label. Each forwards a List
                    // success value wrapped in a one-element list.
                    sink.send(Lists.single((List) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single((List) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // A success of true is sent as a one-element list holding true. A null success
                    // value is sent as a list holding null rather than false.
                    sink.send(Lists.single((Boolean) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // The double array is sent as one element, not expanded into numbers. For a
                    // success of {1.0, 2.0}, the sink gets a one-element list whose entry is that
                    // array.
                    sink.send(Lists.single((double[]) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Same Boolean handling as index 17. A failure still produces the
                    // three-element error list, never false.
                    sink.send(Lists.single((Boolean) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Index 23 casts to PgLatLng. A success value of another type fails at this
                    // cast before any send.
                    sink.send(Lists.single((PgLatLng) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Index 24 shares the String handling of indices 0, 2 and 6; these branches
                    // are the same apart from their case label.
                    sink.send(Lists.single((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    sink.send(Lists.single(null));
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // The Map is raw, so its key and value types are not checked here; the cast
                    // checks only the outer type.
                    sink.send(Lists.single((Map) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Index 28 is the highest case label; 29 and above go to the default branch.
            case 28: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // Only index 28 casts to CameraPositionRecord.
                    sink.send(Lists.single((CameraPositionRecord) (!Result.isFailure_impl(value) ? value : null)));
                }
                // As in every case, a CameraPositionRecord success and a failure both reach this
                // same return.
                return Unit.INSTANCE;
            }
            // Reached for every index outside 0 to 28, including negatives. For index 40 with a
            // success list [x], the sink receives a one-element list holding [x], the same as for
            // indices 10, 13 and 15.
            default: {
                Object value = result.unbox_impl();
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    List list;
                    if (error instanceof IPgTemplates) {
                        IPgTemplates pgError = (IPgTemplates) error;
                        list = Lists.of(new Object[]{pgError.code, pgError.message, pgError.details});
                    } else {
                        // The third entry joins the Cause: label, the cause object, the Stacktrace
                        // label and the trace string, in that order. getCause may return null,
                        // which is passed to Messages.join unchanged.
                        list = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    sink.send(list);
                } else {
                    // A non-List success value throws ClassCastException here, so an unexpected
                    // index can fail at run time rather than fall back to null.
                    sink.send(Lists.single((List) (!Result.isFailure_impl(value) ? value : null)));
                }
                // Every path through the switch ends in a return like this one, so no normal
                // return happens without exactly one send to the sink.
                return Unit.INSTANCE;
            }
        }
    }
}
