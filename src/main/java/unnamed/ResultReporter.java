/*
 * Turns a finished operation's outcome into one reply list for a ListSink, with an integer mode
 * fixed at construction choosing how a success value is packed. onResult unboxes the Result and
 * asks it for a Throwable, and on error every mode sends the same three-entry list. On success
 * most modes send a list holding only null, while modes 6, 7, 8, 10 and 12 cast the value to
 * String, 16 to List, 17 to Vector2, 18, 19, 20, 25 and 28 to Boolean and 24 to Long. Neither
 * field changes after construction.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.Unit;

// Replies to the callback with a list: the value (or null) on success,
// or three error entries on failure.
public final class ResultReporter implements ResultConsumer {
    /**
     * Gets exactly one reply list per onResult call that gets past its casts. Each branch reads it
     * into a local before the error check, so the same sink gets either the error reply or the
     * success reply.
     */
    public final ListSink callback;
    /**
     * Selects how onResult packs a success value. Values 0 through 28 are matched explicitly, and
     * any other value, including negatives, falls to the default branch, which sends null like
     * mode 0.
     */
    public final int mode;

    /**
     * Stores both arguments without checking them, so a null callback is only noticed when
     * onResult tries to reply. The assignment order has no effect because neither field is read
     * here.
     */
    public ResultReporter(ListSink callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Casts obj to Result, so an argument of any other type throws ClassCastException before any
     * reply is sent. Whatever the mode, a call that returns makes exactly one callback.reply call
     * and then returns Unit.INSTANCE. A cast that throws in a success branch ends the call with no
     * reply.
     */
    @Override // unnamed.ResultConsumer
    public final Object onResult(Object obj) {
        // Every branch repeats the same unbox, error check and error reply, and only the success
        // line differs. A change to error handling must be made in all thirty branches for the
        // modes to stay consistent.
        switch (this.mode) {
            case 0: {
                // unbox_impl yields the raw object that both the error check and the success cast
                // work on. The unboxed value, not obj, is what goes to exceptionOrNull_impl and
                // isFailure_impl.
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                // A non-null Throwable selects the error reply, and the success branch runs only
                // when this returns null.
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    // A DetailedException supplies its own fields as the three entries. This keeps
                    // the same three positions a plain Throwable gets below.
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        // Uses an Object array because the fields go in as they are, without being
                        // turned into strings. The array holds code at index 0, errorMessage at
                        // index 1 and details at index 2.
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        // Any other Throwable is reported as three strings: the simple class name,
                        // its toString text, and a text joining the cause with
                        // Log.getStackTraceString. For example, new IllegalStateException("boom")
                        // gives "IllegalStateException" at index 0 and
                        // "java.lang.IllegalStateException: boom" at index 1. getCause() may be
                        // null, and that null goes to Messages.concat as it is.
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    // Sent once per error. The success reply is in the else branch, so the sink
                    // never receives both.
                    callback.reply(reply);
                } else {
                    // Mode 0 reports success with no payload: the reply holds a single null
                    // whatever value the Result carried. The value is never cast, so no
                    // ClassCastException can arise here.
                    callback.reply(Lists.ofSingle(null));
                }
                // Unit.INSTANCE is returned in every branch, so the return value tells callers
                // nothing about the mode or outcome; the outcome reaches only the callback.
                return Unit.INSTANCE;
            }
            // Mode 1 behaves exactly like mode 0: an error gives the three-entry list and success
            // gives a single null.
            case 1: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 2, like modes 0 and 1, drops any success value and replies with a single null.
            case 2: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 3 matches mode 0 in both branches.
            case 3: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 4 has the same null-on-success and three-entry error reply as mode 0.
            case 4: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 5 is the same as mode 0 and is the last payload-free mode before the String
            // modes start at 6.
            case 5: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 6 is the first mode that forwards the success value, and it expects that value
            // to be a String.
            case 6: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // Runs only when no Throwable was found, and isFailure_impl is still checked
                    // before the cast. A success value that is not a String throws
                    // ClassCastException here, and then no reply is sent. For example, a success
                    // holding "abc" sends a list whose one entry is "abc". A success holding null
                    // passes the cast and sends a single null.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (String) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 7 forwards a String success value exactly as mode 6 does.
            case 7: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // The same String cast rule applies: a null value passes the cast and is sent
                    // as a single null entry.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (String) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 8 is a third String mode with the same error reply.
            case 8: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (String) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 9 returns to the payload-free pattern and ignores the success value.
            case 9: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 10 forwards the success value as a String.
            case 10: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // The cast does not convert. Under mode 10, a success holding the Integer 5
                    // throws ClassCastException here rather than being sent as "5".
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (String) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 11 sends a single null on success.
            case 11: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 12 is the last of the String modes.
            case 12: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // As in the other String modes, an error has already been answered above, so
                    // this cast runs only for a success.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (String) result));
                }
                return Unit.INSTANCE;
            }
            // Modes 13, 14 and 15 in a row all send a single null on success.
            case 13: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 14 is payload-free like mode 13.
            case 14: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 15 is payload-free like modes 13 and 14.
            case 15: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 16 forwards the success value as a List.
            case 16: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // The List is passed whole as the single argument to Lists.ofSingle. It is not
                    // spread out the way the error branch spreads its array into Lists.of. A
                    // non-List value throws ClassCastException here.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (List) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 17 forwards the success value as a Vector2.
            case 17: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // Vector2 is the only type outside the Java library that a success branch
                    // casts to. A value of any other class throws ClassCastException here, before
                    // the reply.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Vector2) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 18 forwards a Boolean success value, and modes 19, 20, 25 and 28 do the same.
            case 18: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // The value stays boxed: a success holding true is sent as Boolean.TRUE. A
                    // null value passes the cast and is sent as a single null, not as false.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Boolean) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 19 forwards a Boolean success value, the same as mode 18.
            case 19: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Boolean) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 20 is the third Boolean mode in a row.
            case 20: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Boolean) result));
                }
                return Unit.INSTANCE;
            }
            // Modes 21, 22 and 23 drop the success value and send a single null.
            case 21: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 22 sends null on success, like mode 21.
            case 22: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 23 sends null on success, like modes 21 and 22.
            case 23: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 24 is the only mode that forwards a Long.
            case 24: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // The cast is to Long, not Number. A success holding 42L sends a list with the
                    // single entry 42, but an Integer 42 throws ClassCastException instead of
                    // being widened.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Long) result));
                }
                return Unit.INSTANCE;
            }
            // Mode 25 forwards a Boolean like mode 18.
            case 25: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Boolean) result));
                }
                return Unit.INSTANCE;
            }
            // Modes 26 and 27 send a single null on success.
            case 26: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 27 sends null on success, like mode 26.
            case 27: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    callback.reply(Lists.ofSingle(null));
                }
                return Unit.INSTANCE;
            }
            // Mode 28 is the highest explicit mode and forwards a Boolean like mode 18.
            case 28: {
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // Same boxed Boolean rule as mode 18: true, false or null reach the callback
                    // as they are.
                    callback.reply(Lists.ofSingle(Result.isFailure_impl(result) ? null : (Boolean) result));
                }
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 28, such as -1 or 29, lands here and behaves like mode 0. An
            // out-of-range mode therefore raises no error and sends a single null on success.
            default: {
                // The argument must still be a Result in this branch, because the cast happens
                // before any reply.
                Object result = ((Result) obj).unbox_impl();
                ListSink callback = this.callback;
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    List reply;
                    if (error instanceof DetailedException) {
                        DetailedException detailed = (DetailedException) error;
                        reply = Lists.of(new Object[]{detailed.code, detailed.errorMessage, detailed.details});
                    } else {
                        // As in every other branch, the third string comes from Messages.concat
                        // with four pieces in this order: the label "Cause: ", the cause object,
                        // the label ", Stacktrace: " and the Android stack trace text of the error
                        // itself.
                        reply = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Messages.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                    callback.reply(reply);
                } else {
                    // No cast is done here, so any success value, whatever its type, is accepted
                    // and replaced by null.
                    callback.reply(Lists.ofSingle(null));
                }
                // Every branch ends in a return, so no path reaches the end of the method.
                // Returning Unit.INSTANCE satisfies the Object return type of
                // ResultConsumer.onResult.
                return Unit.INSTANCE;
            }
        }
    }
}
