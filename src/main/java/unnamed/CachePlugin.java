/*
 * Answers the backup channel's method calls. The method name picks an upload-status loader, an
 * item query, a reset task, a cache clear or an inline task that saves the backup settings to
 * preferences and refreshes the database holder. All tasks share one data source. The work runs on
 * a single background thread, and the value or the caught exception is wrapped in a TaskDispatcher
 * that is posted to the main handler. clearCache instead hands the call and its result to
 * ClearCacheTask on the same thread.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backup plug-in: its channel's calls run one after another off the main thread, and each
 * replies on the main thread with its value, or with "permission" for a SecurityException and
 * "store" for an SQLException.
 */
public final class CachePlugin implements MethodCallHandler {
    public static final String CHANNEL = "app.ralvanix/backup";

    public final Context context;
    public final CacheManager cacheManager;
    public final SourceHolder sourceHolder;
    /**
     * One thread means tasks never overlap and finish in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CachePlugin(Context context) {
        this.context = context;
        this.cacheManager = new CacheManager(context);
        this.sourceHolder = new SourceHolder(new DataSource(DatabaseHolder.get(context)));
    }

    public static void register(MessengerHolder messenger, Context context) {
        new MethodCallChannel(messenger, CHANNEL).setCallHandler(new CachePlugin(context));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        DataSource source = (DataSource) sourceHolder.source;
        // A call whose arguments are not a map still gets params, built from an empty map.
        QueryParams params = new QueryParams(call.arguments instanceof Map
                ? (Map<String, Object>) call.arguments : Collections.emptyMap());
        Object task;
        switch (call.method) {
            case "status":
                task = new UploadStatusLoader(source, 1);
                break;
            case "albums":
                task = new UploadStatusLoader(source, 0);
                break;
            case "checksums":
                task = new UploadStatusLoader(source, 2);
                break;
            case "itemStatuses":
                task = new ItemStatusQuery(source, params, 0);
                break;
            case "recentItems":
                task = new ItemStatusQuery(source, params, 1);
                break;
            case "reset":
                task = new BackupResetTask(source, 0);
                break;
            case "retry":
                task = new BackupResetTask(source, 1);
                break;
            case "enable":
                task = (Factory) () -> {
                    DatabaseHolder holder = (DatabaseHolder) source.holder;
                    // wifiOnly defaults to on: only an explicit false turns it off, and a missing
                    // or null value counts as true.
                    holder.preferences.edit().putBoolean("enabled", true)
                            .putString("albumId", (String) params.get("albumId"))
                            .putString("albumName", (String) params.get("albumName"))
                            .putBoolean("wifiOnly", !Boolean.FALSE.equals(params.get("wifiOnly")))
                            .putString("key", (String) params.get("key"))
                            .apply();
                    // The holder is refreshed after the new settings are stored, and the task's
                    // value is null.
                    holder.refresh();
                    return null;
                };
                break;
            case "clearCache":
                // clearCache replies through its own PendingResult, so it returns here instead of
                // taking the shared reply path below.
                executor.execute(() -> new ClearCacheTask(this, new PendingResult(call, result), 0).call());
                return;
            default:
                // Unknown method names are answered at once, and nothing is queued.
                result.notImplemented();
                return;
        }
        // TaskDispatcher kind 17 replies with the value, 8 with "permission", 9 with "store".
        ResultSink sink = new ResultSink(result);
        executor.execute(() -> {
            TaskDispatcher reply;
            try {
                // Factory tasks produce their value through create, and every other task is cast
                // to QueryCallable and run through call.
                reply = new TaskDispatcher(17, sink,
                        task instanceof Factory ? ((Factory) task).create() : ((QueryCallable) task).call());
            } catch (SecurityException e) {
                reply = new TaskDispatcher(8, sink, e);
            } catch (SQLException e) {
                reply = new TaskDispatcher(9, sink, e);
            }
            // Posting delivers the reply on the main thread even though the work ran on the
            // executor.
            mainHandler.post(reply);
        });
    }

    public void reply(PendingResult result, Object value) {
        // Forwards the value to the pending result as a success.
        result.success(value);
    }
}
