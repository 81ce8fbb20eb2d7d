/*
 * Runs one of two plugin requests as a callable and reports the outcome through a pending result.
 * Kind 0 clears Glide's disk cache and the cache manager's storage, then answers success with 1.
 * Any other kind reads from the owner's data source and passes the value to owner.reply. An
 * exception becomes an error reply carrying the method name, the message, the stack trace and the
 * call arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Unit;

public final class ClearCacheTask implements QueryCallable {
   public final int kind;
   public final CachePlugin owner;
   public final PendingResult callback;

   public ClearCacheTask(CachePlugin owner, PendingResult callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            CacheManager cacheManager = this.owner.cacheManager;
            Context context = cacheManager.context;
            context.getClass();
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context);
            glide.getClass();
            char[] digits = TextTables.DIGITS;
            Unit result;
            // Glide only allows disk cache clearing off the main thread. On the main looper
            // nothing is cleared, ArgumentChecks.fail receives the message, and null is returned
            // instead of Unit.
            if (Looper.myLooper() != Looper.getMainLooper()) {
               glide.clearDiskCache();
               cacheManager.storage().clear(context);
               this.callback.success(1);
               result = Unit.INSTANCE;
            } else {
               ArgumentChecks.fail("You must call this method on a background thread");
               result = null;
            }

            return result;
         }
         default:
            try {
               SourceHolder holder = this.owner.sourceHolder;
               Context context = this.owner.context;
               holder.getClass();
               context.getClass();
               // holder.source is cast to DataSource, so a wrong type or a failing read both land
               // in the catch below.
               this.owner.reply(this.callback, ((DataSource) holder.source).read(context));
            } catch (Exception e) {
               MethodInvocation call = this.callback.call;
               String method = (String) call.method;
               Object arguments = call.arguments;
               String message = "The " + method + " method has an error: " + e.getMessage();
               // The stack trace is rendered into a string so it can travel as the error details
               // next to the message and arguments.
               StringWriter writer = new StringWriter();
               PrintWriter printWriter = new PrintWriter(writer);
               e.printStackTrace(printWriter);
               printWriter.flush();
               String stackTrace = writer.toString();
               this.callback.error(message, stackTrace, arguments);
            }

            return Unit.INSTANCE;
      }
   }
}
