/*
 * Dispatches one platform message to MapLibre offline operations, choosing the branch by the
 * operation number fixed at construction and treating the host as a MapLibreOfflineHandler.
 * Arguments arrive as a List, and its entries are cast by position to String, Boolean, Long or
 * Map. Operations 0, 1, 4 and 9 finish synchronously and send listSink either a one-element list
 * holding the result or a three-element error list. The other branches give listSink to a
 * ResultReporter and let a MethodChannelResultWrapper, a handler task or an OfflineManager
 * callback reply later. Branches that use MapLibre classes directly call MapLibre.getInstance with
 * the handler's context first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.maplibre.android.MapLibre;
import org.maplibre.android.offline.OfflineManager;

public final class OfflineCallHandler implements MessageHandler {
    /**
     * Each branch casts the host to MapLibreOfflineHandler, so any other GlobalHostApi
     * implementation fails with ClassCastException. The synchronous branches catch it inside their
     * try blocks and report it as an error reply; the other branches let it propagate out of
     * invoke.
     */
    public final GlobalHostApi host;
    /**
     * Selects the branch in invoke. Values 0 to 16 each have their own case, and any other value,
     * negative ones included, runs the default branch that builds a RegionCreateTask.
     */
    public final int operation;

    public OfflineCallHandler(GlobalHostApi host, int operation) {
        this.operation = operation;
        this.host = host;
    }

    /**
     * Reads arguments by position. The arguments object and each required entry go through
     * getClass(), which throws NullPointerException on null before any cast, so a missing argument
     * fails before MapLibre work starts. Every branch returns right after dispatching, and
     * asynchronous branches reply later through listSink.
     */
    @Override
    public final void invoke(Object arguments, ListSink listSink) {
        List reply;

        switch (operation) {
            case 0:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    String path = (String) firstArg;
                    // Any Throwable from here becomes an error reply instead of escaping invoke,
                    // including a ClassCastException from the host cast.
                    try {
                        ((MapLibreOfflineHandler) this.host).installOfflineTiles(path);
                        // installOfflineTiles yields nothing, so success is sent as a one-element
                        // list holding null.
                        reply = Lists.ofSingle(null);
                    } catch (Throwable th) {
                        // A DetailedException supplies its own three error entries; for example,
                        // DetailedException("INVALID_ARGUMENT", "bad", null) is replied as
                        // [INVALID_ARGUMENT, bad, null].
                        if (th instanceof DetailedException) {
                            DetailedException detailedException = (DetailedException) th;
                            String message = detailedException.message;
                            Object details = detailedException.details;
                            reply = Lists.of(new Object[]{detailedException.code, message, details});
                        } else {
                            // Any other throwable is described by its simple class name and its
                            // toString(), with its cause and stack trace joined after the "Cause:
                            // " and ", Stacktrace: " labels.
                            Throwable cause = th.getCause();
                            String stackTraceString = Log.getStackTraceString(th);
                            String exceptionClassName = th.getClass().getSimpleName();
                            reply = Lists.of(new String[]{exceptionClassName, th.toString(), Messages.join("Cause: ", cause, ", Stacktrace: ", stackTraceString)});
                        }
                    }
                    // Both the success path and the error path reach this line, so this branch
                    // sends exactly one reply per call.
                    listSink.reply(reply);
                    return;
                }
            case 1:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    boolean offlineMode = ((Boolean) firstArg).booleanValue();
                    try {
                        MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                        MapLibre.getInstance(handler.context);
                        org.maplibre.android.net.ConnectivityReceiver connectivity = org.maplibre.android.net.ConnectivityReceiver.instance(handler.context);
                        // The override is FALSE when offlineMode is true and null otherwise, so
                        // turning offline mode off removes the override instead of forcing a
                        // connected state.
                        Boolean connected = null;
                        if (offlineMode) {
                            connected = Boolean.FALSE;
                        }
                        connectivity.connected = connected;
                        // With offlineMode true this call receives false; with offlineMode false
                        // it receives the live isConnected() value.
                        connectivity.e(connected != null ? connected.booleanValue() : connectivity.isConnected());
                        reply = Lists.ofSingle(null);
                    } catch (Throwable th) {
                        if (th instanceof DetailedException) {
                            DetailedException detailedException = (DetailedException) th;
                            String message = detailedException.message;
                            Object details = detailedException.details;
                            reply = Lists.of(new Object[]{detailedException.code, message, details});
                        } else {
                            Throwable cause = th.getCause();
                            String stackTraceString = Log.getStackTraceString(th);
                            String exceptionClassName = th.getClass().getSimpleName();
                            reply = Lists.of(new String[]{exceptionClassName, th.toString(), Messages.join("Cause: ", cause, ", Stacktrace: ", stackTraceString)});
                        }
                    }
                    listSink.reply(reply);
                    return;
                }
            case 2:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    Map<String, ? extends Object> map = (Map) firstArg;
                    // Replies for this operation go through the wrapper and the reporter around
                    // listSink, not through a direct listSink.reply.
                    ResultReporter resultReporter = new ResultReporter(listSink, 4);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(7));
                    try {
                        MapLibre.getInstance(handler.context);
                        HttpClientFactory.configure(new RegionDefinitionTask(map), methodChannelResultWrapper);
                    } catch (RuntimeException e) {
                        methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                    }
                    return;
                }
            case 3:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    String path = (String) firstArg;
                    ResultReporter resultReporter = new ResultReporter(listSink, 12);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    // Nothing is replied here; the path is captured in a MapCallbackRunner that is
                    // handed to handler.initialize together with the reporter.
                    handler.initialize(resultReporter, new MapCallbackRunner(0, handler, path));
                    return;
                }
            case 4:
                {
                    try {
                        MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                        MapLibre.getInstance(handler.context);
                        // Builds the path from the app's files directory without creating or
                        // checking the file; a files directory of /x/files gives
                        // /x/files/mbgl-offline.db.
                        reply = Lists.ofSingle(new File(handler.context.getFilesDir(), "mbgl-offline.db").getAbsolutePath());
                    } catch (Throwable th) {
                        if (th instanceof DetailedException) {
                            DetailedException detailedException = (DetailedException) th;
                            String message = detailedException.message;
                            Object details = detailedException.details;
                            reply = Lists.of(new Object[]{detailedException.code, message, details});
                        } else {
                            Throwable cause = th.getCause();
                            String stackTraceString = Log.getStackTraceString(th);
                            String exceptionClassName = th.getClass().getSimpleName();
                            reply = Lists.of(new String[]{exceptionClassName, th.toString(), Messages.join("Cause: ", cause, ", Stacktrace: ", stackTraceString)});
                        }
                    }
                    listSink.reply(reply);
                    return;
                }
            case 5:
                {
                    ResultReporter resultReporter = new ResultReporter(listSink, 8);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    Context context = handler.context;
                    MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(6));
                    try {
                        MapLibre.getInstance(context);
                        // The listing completes asynchronously, so the wrapper is handed to
                        // RegionListCallback for the result.
                        OfflineManager.Companion.getInstance(context).listOfflineRegions(new RegionListCallback(methodChannelResultWrapper));
                    } catch (RuntimeException e) {
                        methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                    }
                    return;
                }
            case 6:
                {
                    arguments.getClass();
                    List list = (List) arguments;
                    Object firstArg = list.get(0);
                    firstArg.getClass();
                    // The first entry must be a Long and the second a Map; an Integer in the first
                    // position throws ClassCastException before the try-free dispatch below.
                    long value = ((Long) firstArg).longValue();
                    Object secondArg = list.get(1);
                    secondArg.getClass();
                    Map<String, ? extends Object> map = (Map) secondArg;
                    ResultReporter resultReporter = new ResultReporter(listSink, 6);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    handler.initialize(resultReporter, new RegionUpdateTask(handler, value, map));
                    return;
                }
            case 7:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long limit = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 9);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    Context context = handler.context;
                    // Negative limits are rejected before MapLibre is touched. For example, -5
                    // reports a failed Result holding INVALID_ARGUMENT with "limit must be >= 0
                    // (got -5)", while 0 is accepted.
                    if (limit < 0) {
                        DetailedException detailedException = new DetailedException("INVALID_ARGUMENT", "limit must be >= 0 (got " + limit + ")", null);
                        resultReporter.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(detailedException))));
                    } else {
                        MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(7));
                        try {
                            MapLibre.getInstance(context);
                            OfflineManager.Companion.getInstance(context).setOfflineMapboxTileCountLimit(limit);
                            // setOfflineMapboxTileCountLimit takes no callback, so success is
                            // reported here as soon as it returns.
                            methodChannelResultWrapper.success(null);
                        } catch (RuntimeException e) {
                            methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                        }
                    }
                    return;
                }
            case 8:
                {
                    arguments.getClass();
                    List list = (List) arguments;
                    // Both entries are cast without a null check, so either may be null and is
                    // passed to the runner unchanged.
                    Long firstValue = (Long) list.get(0);
                    Long secondValue = (Long) list.get(1);
                    ResultReporter resultReporter = new ResultReporter(listSink, 13);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    // initializeWithCallback is used here instead of initialize; the two entry points
                    // are not interchangeable between operations.
                    handler.initializeWithCallback(resultReporter, new MapCallbackRunner(1, firstValue, secondValue));
                    return;
                }
            case 9:
                {
                    try {
                        // Only makes sure MapLibre is set up with the handler's context; the reply
                        // is [null] or an error list.
                        MapLibre.getInstance(((MapLibreOfflineHandler) this.host).context);
                        reply = Lists.ofSingle(null);
                    } catch (Throwable th) {
                        if (th instanceof DetailedException) {
                            DetailedException detailedException = (DetailedException) th;
                            String message = detailedException.message;
                            Object details = detailedException.details;
                            reply = Lists.of(new Object[]{detailedException.code, message, details});
                        } else {
                            Throwable cause = th.getCause();
                            String stackTraceString = Log.getStackTraceString(th);
                            String exceptionClassName = th.getClass().getSimpleName();
                            reply = Lists.of(new String[]{exceptionClassName, th.toString(), Messages.join("Cause: ", cause, ", Stacktrace: ", stackTraceString)});
                        }
                    }
                    listSink.reply(reply);
                    return;
                }
            case 10:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long value = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 1);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    // Operations 10, 11 and 12 share the TimestampTask type and are told apart by
                    // its last argument, 0, 1 or 2. Operations 10 and 11 go through
                    // initializeWithCallback, while 12 uses initialize.
                    handler.initializeWithCallback(resultReporter, new TimestampTask(handler, value, 0));
                    return;
                }
            case 11:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long value = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 3);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    handler.initializeWithCallback(resultReporter, new TimestampTask(handler, value, 1));
                    return;
                }
            case 12:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long value = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 7);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    handler.initialize(resultReporter, new TimestampTask(handler, value, 2));
                    return;
                }
            case 13:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long value = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 2);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    Context context = handler.context;
                    MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(7));
                    try {
                        MapLibre.getInstance(context);
                        // RegionRegistry.deleteRegion is responsible for replying through the
                        // wrapper, including on success.
                        RegionRegistry.deleteRegion(methodChannelResultWrapper, context, value);
                    } catch (RuntimeException e) {
                        methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                    }
                    return;
                }
            case 14:
                {
                    ResultReporter resultReporter = new ResultReporter(listSink, 0);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    Context context = handler.context;
                    MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(7));
                    try {
                        MapLibre.getInstance(context);
                        // Clearing completes asynchronously, so the wrapper is wrapped in an
                        // OfflineCallbackAdapter for the outcome.
                        OfflineManager.Companion.getInstance(context).clearAmbientCache(new OfflineCallbackAdapter(methodChannelResultWrapper));
                    } catch (RuntimeException e) {
                        methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                    }
                    return;
                }
            case 15:
                {
                    arguments.getClass();
                    Object firstArg = ((List) arguments).get(0);
                    firstArg.getClass();
                    long bytes = ((Long) firstArg).longValue();
                    ResultReporter resultReporter = new ResultReporter(listSink, 11);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    Context context = handler.context;
                    // Uses the same check as operation 7: negative sizes fail with
                    // INVALID_ARGUMENT and 0 passes. Unlike operation 7, success is not sent here
                    // but waits for the adapter's callback.
                    if (bytes < 0) {
                        DetailedException detailedException = new DetailedException("INVALID_ARGUMENT", "bytes must be >= 0 (got " + bytes + ")", null);
                        resultReporter.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(detailedException))));
                    } else {
                        MethodChannelResultWrapper methodChannelResultWrapper = new MethodChannelResultWrapper(resultReporter, new ListTask(7));
                        try {
                            MapLibre.getInstance(context);
                            OfflineManager.Companion.getInstance(context).setMaximumAmbientCacheSize(bytes, new OfflineCallbackAdapter(methodChannelResultWrapper));
                        } catch (RuntimeException e) {
                            methodChannelResultWrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
                        }
                    }
                    return;
                }
            case 16:
                {
                    ResultReporter resultReporter = new ResultReporter(listSink, 5);
                    MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                    handler.getClass();
                    // arguments is never read in this branch, so null is accepted.
                    handler.initializeWithCallback(resultReporter, new OfflineHandlerTask(1, handler));
                    return;
                }
            default:
                // Handles every operation outside 0 to 16 and expects [Long, Map, Map]. The values
                // reach RegionCreateTask in the order first map, second map, number.
                arguments.getClass();
                List list = (List) arguments;
                Object firstArg = list.get(0);
                firstArg.getClass();
                long value = ((Long) firstArg).longValue();
                Object secondArg = list.get(1);
                secondArg.getClass();
                Map<String, Object> map = (Map) secondArg;
                Object thirdArg = list.get(2);
                thirdArg.getClass();
                Map<String, ? extends Object> secondMap = (Map) thirdArg;
                ResultReporter resultReporter = new ResultReporter(listSink, 10);
                MapLibreOfflineHandler handler = (MapLibreOfflineHandler) this.host;
                handler.getClass();
                handler.initialize(resultReporter, new RegionCreateTask(handler, map, secondMap, value));
                return;
        }
    }
}
