/*
 * Each call gets a boxed Result, unboxes its stored value and asks Result.exceptionOrNull_impl for
 * an error, which finds this package's Failure and kotlin's alike. An error becomes a three-item
 * list and a success a one-item list, and exactly one of them goes to callback. Each branch then
 * returns Unit.INSTANCE, as a Kotlin Function1 returning Unit does. The four cases of the switch
 * differ only in the success branch.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.Unit;

/**
 * Turns a Result into the reply list for callback. index only changes what a success sends.
 */
public final class ResultReplier implements ResultConsumer {
   /**
    * Selects the switch case in invoke: 0 sends the success value, while 1, 2 and any other
    * number, negative ones included, all send a single null.
    */
   public final int index;
   /**
    * Receives exactly one reply list per invoke call, on the caller's thread.
    */
   public final ListSink callback;

   public ResultReplier(ListSink callback, int index) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Result: any other type throws ClassCastException, and null throws
      // NullPointerException at unbox_impl, before callback hears anything.
      Result result = (Result)value;
      switch(index) {
         case 0: {
            // A failure reply is three items: code, message, details.
            Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
            if(error != null) {
               List reply;
               if(error instanceof FlutterError) {
                  FlutterError flutterError = (FlutterError)error;
                  // A FlutterError keeps its own code, message and details.
                  reply = Collections.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
               } else {
                  // Any other error sends its simple class name, its toString, and its cause with
                  // the stack trace.
                  reply = Collections.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
               }
               callback.reply(reply);
            } else {
               // A Failure whose exception is null also lands here, because exceptionOrNull_impl
               // gave null; isFailure_impl then sends a null item for it instead of casting the
               // Failure to String.
               Object boxed = result.unbox_impl();
               // Index 0 sends the success value as a single String; a non-String value throws
               // ClassCastException.
               callback.reply(Collections.single((String)(Result.isFailure_impl(boxed)?null:boxed)));
            }
            // Unit.INSTANCE is the value a Kotlin caller of this Function1 expects.
            return Unit.INSTANCE;
         }
         case 1: {
            // From here on, the error path is the same as in case 0: a FlutterError keeps its
            // code, message and details, and any other error is described by its class name, text,
            // cause and stack trace.
            Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
            if(error != null) {
               List reply;
               if(error instanceof FlutterError) {
                  FlutterError flutterError = (FlutterError)error;
                  reply = Collections.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
               } else {
                  reply = Collections.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
               }
               callback.reply(reply);
            } else {
               // Indices other than 0 reply with a single null, dropping any value.
               callback.reply(Collections.single(null));
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
            if(error != null) {
               List reply;
               if(error instanceof FlutterError) {
                  FlutterError flutterError = (FlutterError)error;
                  reply = Collections.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
               } else {
                  reply = Collections.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
               }
               callback.reply(reply);
            } else {
               callback.reply(Collections.single(null));
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
            if(error != null) {
               List reply;
               if(error instanceof FlutterError) {
                  FlutterError flutterError = (FlutterError)error;
                  reply = Collections.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
               } else {
                  reply = Collections.listOf(new String[]{error.getClass().getSimpleName(), error.toString(),
                          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
               }
               callback.reply(reply);
            } else {
               // This reply is also sent for an index outside 0 to 2, such as 3 or -1.
               callback.reply(Collections.single(null));
            }
            return Unit.INSTANCE;
         }
      }
   }
}
