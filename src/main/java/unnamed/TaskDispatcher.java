/*
 * Packs one of many small deferred actions into a single Runnable: the integer kind picks a branch
 * of run, and first and second carry the two arguments that branch casts to its own types. The
 * branches cover lock-guarded task execution, audio routing updates, player event and
 * playback-info delivery, job registry bookkeeping, shared-file import, map layer filters,
 * snapshot completion and media metrics reporting. Some branches chain into others by building a
 * new instance: kind 5 posts kind 4 to a handler, and kind 20 hands its results to kind 21 on the
 * UI thread. A kind must be paired with arguments of the types its branch expects, otherwise the
 * casts in run throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.TextView;

import app.ralvanix.ralvanix.MainActivity;
import app.ralvanix.ralvanix.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.maplibre.android.log.Logger;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.HeatmapLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;

public final class TaskDispatcher implements Runnable {
    /**
     * First captured argument; its runtime type depends on kind and is only checked by the cast
     * inside run.
     */
    public final Object first;
    /**
     * Second captured argument, typed per kind like first; some kinds accept null here.
     */
    public final Object second;
    /**
     * Selects the branch of run; 0 to 28 have their own cases and every other value, negatives
     * included, reaches the default branch.
     */
    public final int kind;

    /**
     * Stores the arguments without checking them, so a mismatched kind only fails later, when run
     * casts first or second.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LockedTask locked = (LockedTask) first;
                // The release handle is released next, before the monitor below is entered, so the
                // release itself runs outside the lock.
                TaskDispatcher action = (TaskDispatcher) second;
                ((ReleaseHandle) locked.releaseHandle).release();
                LockHolder lock = (LockHolder) locked.lockHolder;
                // prepare and the nested action both run while this thread holds the holder's
                // monitor, so other code synchronizing on it cannot interleave; the nested action
                // runs here on this thread, not posted.
                synchronized (lock.monitor) {
                    lock.prepare();
                    action.run();
                }
                break;
            }
            case 1: {
                Context context = (Context) first;
                Completion completion = (Completion) second;
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The audio manager is stored in the static holder before notifyReady, so code
                // woken by the completion can already read it.
                AudioManagerHolder.audioManager = audioManager;
                completion.notifyReady();
                break;
            }
            case 2: {
                PlayerHolder holder = (PlayerHolder) first;
                Entry entry = (Entry) second;
                PlayerHandle handle = holder.handle;
                // The entry is handed to the player's event target through ListSink.deliver;
                // nothing else in the player is touched.
                ListSink.deliver(handle.core.eventTarget, entry);
                break;
            }
            case 3: {
                PlayerHolder holder = (PlayerHolder) first;
                Monitor monitor = (Monitor) second;
                // The empty synchronized block only waits until any thread holding the monitor
                // lets go of it; nothing is done while holding it.
                synchronized (monitor) {
                }
                PlayerHandle handle = holder.handle;
                EventReporter reporter = handle.core.eventReporter;
                // The event time is taken from the reading period id held by the tracker when this
                // runs, not when the task was created.
                reporter.send(reporter.eventTimeFor((MediaPeriodKey) reporter.periodTracker.readingPeriodId), 1013, new EventAction(13));
                break;
            }
            case 4: {
                Payload holder = (Payload) first;
                AudioDeviceInfo device = (AudioDeviceInfo) second;
                Session state = (Session) holder.session;
                // Nothing happens when the session is null.
                if (state != null) {
                    AudioRouteHost routeHost = ((PlayerState) ((StateHolder) holder.holder).value).routeHost;
                    // The route is rebuilt only when the device actually changed, so posting the
                    // same device again does nothing; a null routeHost also skips the update.
                    if (routeHost != null && !device.equals(routeHost.device)) {
                        // The device is stored before apply, so the rebuilt route and later
                        // comparisons see the new device.
                        routeHost.device = device;
                        routeHost.apply(AudioRouteFactory.create(routeHost.context, (AudioRouteOptions) routeHost.options, device));
                    }
                }
                break;
            }
            case 5: {
                Payload holder = (Payload) first;
                AudioRouting routing = (AudioRouting) second;
                // getRoutedDevice can return null when no device is routed; then nothing is
                // posted.
                AudioDeviceInfo current = routing.getRoutedDevice();
                // Only the lookup happens here; the comparison and rebuild run as kind 4 on the
                // holder's handler thread.
                if (current != null) {
                    ((Handler) holder.handler).post(new TaskDispatcher(4, holder, current));
                }
                break;
            }
            case 6: {
                StateHolder cell = (StateHolder) first;
                AuthResponse response = (AuthResponse) second;
                // Only the options of the response are passed on to authenticate.
                cell.authenticate(response.options);
                break;
            }
            case 7: {
                ValueCell cell = (ValueCell) first;
                Transform transform = (Transform) second;
                // The transform reads the current value and its result replaces it before any
                // update is posted, so the cell already holds the new value when the update is
                // handled.
                Object transformedValue = transform.apply(cell.value);
                cell.value = transformedValue;
                Update update = new Update(cell, transformedValue, 1);
                Dispatcher dispatcher = (Dispatcher) cell.dispatcher;
                // The update is posted only while the dispatcher's looper thread is alive;
                // otherwise the value still changes but no update is delivered.
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(update);
                }
                break;
            }
            case 8: {
                ResultSink sink = (ResultSink) first;
                SecurityException error = (SecurityException) second;
                // Security failures are reported under the code permission with the exception
                // message and no details object.
                sink.fail("permission", error.getMessage(), null);
                break;
            }
            case 9: {
                ResultSink sink = (ResultSink) first;
                SQLException error = (SQLException) second;
                // Database failures are reported under the code store with the exception message
                // and no details object.
                sink.fail("store", error.getMessage(), null);
                break;
            }
            case 10: {
                Host host = (Host) first;
                Request request = (Request) second;
                // The request is not handled here; a Deferred wrapping request and host runs later
                // on the host's executor.
                host.executor.execute(new Deferred(request, host));
                break;
            }
            case 11: {
                Iterable entries = (List) first;
                Collector collector = (Collector) second;
                // Every entry is matched against the same collector target; a match yields Present
                // with the extracted value, otherwise the shared Absent instance, and the consumer
                // gets one outcome per entry. An empty list does nothing.
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    MatchEntry entry = (MatchEntry) iterator.next();
                    Object target = collector.target;
                    ValueMatcher matcher = entry.matcher;
                    Outcome outcome = matcher.matches(target) ? new Present(matcher.extract()) : Absent.INSTANCE;
                    OutcomeConsumer consumer = entry.consumer;
                    consumer.accept(outcome);
                }
                break;
            }
            case 12: {
                Job job = (Job) first;
                JobState state = (JobState) second;
                // onStart of the new state runs before the state is assigned, so during onStart
                // job.state still holds the previous state; the job's onEnd runs last, after the
                // assignment.
                state.onStart.run();
                job.state = state;
                job.onEnd.run();
                break;
            }
            case 13: {
                Registry registry = (Registry) first;
                Job job = (Job) second;
                // All bookkeeping happens under the registry lock and is skipped entirely once the
                // registry is closed.
                synchronized (registry) {
                    if (!registry.closed) {
                        // The peers are copied before the job joins active, so the copy excludes
                        // this job unless it was already active, and the loop below iterates the
                        // copy rather than registry.active.
                        HashSet peers = new HashSet<>(registry.active);
                        registry.pending.remove(job);
                        registry.active.add(job);
                        JobState state = job.state;
                        Ref key;
                        // The keyed entry is dropped when the job has no state, its state has no
                        // key, or the key's target is not set; a job whose key target is set keeps
                        // its keyed entry.
                        if (state == null || (key = state.key) == null || !((Target) key.target).isSet()) {
                            JobState current = job.state;
                            // A null state or a null id skips the removal.
                            if ((current != null ? current.id() : null) != null) {
                                HashMap keyed = registry.keyed;
                                JobState latest = job.state;
                                keyed.remove(latest != null ? latest.id() : null);
                            }
                        }
                        // The job itself is detached first, then every peer from the copy taken
                        // before it was added.
                        registry.detach(job);
                        Iterator peerIterator = peers.iterator();
                        while (peerIterator.hasNext()) {
                            Job peer = (Job) peerIterator.next();
                            registry.detach(peer);
                        }
                    }
                }
                break;
            }
            case 14: {
                Loader loader = (Loader) first;
                Uri uri = (Uri) second;
                // The pending flag is cleared before load runs, so it is already false while the
                // load proceeds.
                loader.loadPending = false;
                loader.load(uri);
                break;
            }
            case 15: {
                // The frame goes to the output listener of the video frame sink held as the sink's
                // target; the cast fails if the target has another type.
                ListSink sink = (ListSink) first;
                Frame frame = (Frame) second;
                ((VideoFrameSink) sink.target).outputListener.apply(frame);
                break;
            }
            case 16: {
                PlayerCore core = (PlayerCore) first;
                PendingOp op = (PendingOp) second;
                // Each op lowers the count of outstanding operations, and the update is applied
                // only once the count reaches zero, so earlier ops only add their discontinuity
                // state.
                core.pendingOps -= op.count;
                // Any op with a discontinuity records its reason and sets pendingFlag; a later op
                // overwrites the reason, and the flag stays set until the update is applied.
                if (op.hasDiscontinuity) {
                    core.pendingPosition = op.discontinuityReason;
                    core.pendingFlag = true;
                }
                if (core.pendingOps == 0) {
                    PlaybackUpdate update = (PlaybackUpdate) op.update;
                    Timeline timeline = update.timeline;
                    boolean isInitial = false;
                    // When the timeline goes from non-empty to empty, the pending window index and
                    // position are reset to -1 and 0.
                    if (!core.playbackInfo.timeline.isEmpty()) {
                        if (timeline.isEmpty()) {
                            core.pendingWindowIndex = -1;
                            core.pendingPositionUs = 0L;
                        }
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline's windows are copied one-to-one onto the core's window
                        // holders; Checks.check requires both lists to have the same size.
                        List contents = Arrays.asList(((TimelineImpl) timeline).windows);
                        Checks.check(contents.size() == core.windows.size());
                        int index = 0;
                        while (index < contents.size()) {
                            WindowHolder window = (WindowHolder) core.windows.get(index);
                            window.timeline = (Timeline) contents.get(index);
                            index++;
                        }
                    }
                    // -9223372036854775807L marks an unset time
                    long contentStartPositionUs = -9223372036854775807L;
                    int pendingWindowIndex = -1;
                    // Without a recorded discontinuity, the start position stays unset,
                    // pendingWindowIndex stays -1 and isInitial stays false.
                    if (core.pendingFlag) {
                        boolean atContentStart = ((PlaybackUpdate) op.update).timeline.isEmpty() && core.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackUpdate) op.update).period.equals(core.playbackInfo.period);
                        boolean originalStartPosition = ((PlaybackUpdate) op.update).positionUs == core.playbackInfo.generation;
                        // isInitial is false when both timelines are empty, and otherwise true
                        // only if the period or the position differs; for example the same period
                        // with a position equal to playbackInfo.generation gives false.
                        isInitial = !atContentStart && (!samePeriod || !originalStartPosition);
                        if (isInitial) {
                            // The window index is resolved only for an initial update; otherwise
                            // -1 is passed on.
                            pendingWindowIndex = core.resolveWindowIndex();
                            boolean noAdPlaying = !((PlaybackUpdate) op.update).period.isAd();
                            // The period's offset in its window is added only for a non-ad period
                            // on a non-empty timeline.
                            if (!timeline.isEmpty() && noAdPlaying) {
                                long updatePositionUs = ((PlaybackUpdate) op.update).positionUs;
                                Object periodUid = ((PlaybackUpdate) op.update).period.periodUid;
                                PeriodInfo period = core.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // the start is the update position plus the period's position
                                // in its window, e.g. 2,000,000 + 500,000 gives 2,500,000; ads
                                // and empty timelines use the raw position
                                contentStartPositionUs = updatePositionUs + period.positionInWindowUs;
                            } else {
                                contentStartPositionUs = ((PlaybackUpdate) op.update).positionUs;
                            }
                        } else {
                            // A discontinuity that does not count as initial leaves the start
                            // position unset.
                            contentStartPositionUs = -9223372036854775807L;
                        }
                    }
                    // pendingFlag is cleared before notifying so the next batch starts fresh;
                    // pendingPosition is passed on as it stands and is not reset here.
                    core.pendingFlag = false;
                    core.notifyUpdate((PlaybackUpdate) op.update, 1, isInitial, core.pendingPosition, contentStartPositionUs, pendingWindowIndex);
                }
                break;
            }
            case 17: {
                ResultSink sink = (ResultSink) first;
                // The result is forwarded unchanged to the delegate, which must itself be a
                // ResultSink for the cast to hold.
                Object result = second;
                ((ResultSink) sink.delegate).succeed(result);
                break;
            }
            case 18: {
                Dispatch dispatch = (Dispatch) first;
                Event event = (Event) second;
                // The event is emitted with Unit.INSTANCE as its payload.
                dispatch.emit(event, Unit.INSTANCE);
                break;
            }
            case 19: {
                ReloadTrigger trigger = (ReloadTrigger) first;
                UriRequest request = (UriRequest) second;
                StateHolder holder = trigger.holder;
                Uri uri = request.uri;
                // The loader is found by the request's uri in the tracker owned by the holder's
                // value and switched to active.
                Loader loader = ((LoaderOwner) holder.value).tracker.loaders.get(uri);
                loader.setActive(true);
                break;
            }
            case 20: {
                Iterable uris = (List) first;
                MainActivity act = (MainActivity) second;
                // Collects the cache paths of the uris that were copied; uris that fail are
                // dropped without being reported.
                ArrayList<String> accepted = new ArrayList<>();
                // copy each shared uri into a fresh folder of the cache, keeping its display name
                for (Uri src : (Iterable<Uri>) uris) {
                    String path;
                    try {
                        String name = null;
                        // Only the display name column is queried; if the cursor is null or empty,
                        // or the name is null, the fallback name shared is used.
                        Cursor cursor = act.getContentResolver().query(src, new String[]{"_display_name"}, null, null, null);
                        if (cursor != null) {
                            try {
                                name = cursor.moveToFirst() ? cursor.getString(0) : null;
                            } catch (Throwable th) {
                                // On failure the cursor is closed with the error kept as
                                // suppressed and the original error rethrown; on success it is
                                // closed just after.
                                CloseUtil.closeSuppressed(cursor, th);
                                throw th;
                            }
                            cursor.close();
                        }
                        if (name == null) {
                            name = "shared";
                        }
                        // A random UUID folder under the cache's shared directory keeps two files
                        // with the same display name from overwriting each other.
                        File dir = new File(act.getCacheDir(), "shared/" + UUID.randomUUID());
                        dir.mkdirs();
                        // new File(name).getName() keeps only the last path segment, so a display
                        // name such as a/b.txt becomes b.txt inside the folder.
                        File out = new File(dir, new File(name).getName());
                        InputStream stream = act.getContentResolver().openInputStream(src);
                        if (stream != null) {
                            try {
                                FileOutputStream output = new FileOutputStream(out);
                                try {
                                    // The stream is copied to the file with a buffer size argument
                                    // of 8192 bytes; the output and the input are each closed
                                    // afterwards, with the same suppressed-error handling on
                                    // failure.
                                    PlayerUtil.copyStream(stream, output, 8192);
                                } catch (Throwable th) {
                                    CloseUtil.closeSuppressed(output, th);
                                    throw th;
                                }
                                output.close();
                            } catch (Throwable th) {
                                CloseUtil.closeSuppressed(stream, th);
                                throw th;
                            }
                            stream.close();
                        }
                        path = out.getPath();
                    } catch (IOException | SecurityException skip) {
                        // IO and security failures only drop this uri and the loop continues;
                        // other exceptions leave the branch.
                        path = null;
                    }
                    if (path != null) {
                        accepted.add(path);
                    }
                }
                // The collected paths reach the activity through kind 21, run on the UI thread.
                act.runOnUiThread(new TaskDispatcher(21, act, accepted));
                break;
            }
            case 21: {
                MainActivity act = (MainActivity) first;
                ArrayList<String> accepted = (ArrayList<String>) second;
                // The pending share list is replaced, not appended to, with this batch's paths.
                ListUtil.replaceContents(act.pendingShares, accepted);
                MethodCallChannel channel = act.methodChannel;
                // The changed call is made only when a method channel is attached; otherwise the
                // list is updated without notice.
                if (channel != null) {
                    channel.invokeMethod("changed", null, null);
                    break;
                }
                break;
            }
            case 22: {
                CircleLayer delegate = (CircleLayer) first;
                FilterExpression expr = (FilterExpression) second;
                // checkThread runs before the native call, so the filter is only set from the
                // thread the layer accepts.
                Layer.checkThread();
                // The filter expression is converted to JSON before being passed to the native
                // layer.
                delegate.nativeSetFilter(expr.toJson());
                break;
            }
            case 23: {
                Layer target = (Layer) first;
                FilterSource filterSource = (FilterSource) second;
                // Each supported layer type gets the same thread check and native filter call; a
                // layer of any other type is left unchanged and buildFilter is not called.
                if (target instanceof CircleLayer) {
                    CircleLayer layer = (CircleLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                } else if (target instanceof FillExtrusionLayer) {
                    FillExtrusionLayer layer = (FillExtrusionLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                } else if (target instanceof FillLayer) {
                    FillLayer layer = (FillLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                } else if (target instanceof HeatmapLayer) {
                    HeatmapLayer layer = (HeatmapLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                } else if (target instanceof LineLayer) {
                    LineLayer layer = (LineLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                } else if (target instanceof SymbolLayer) {
                    SymbolLayer layer = (SymbolLayer) target;
                    Layer.checkThread();
                    layer.nativeSetFilter(filterSource.buildFilter());
                }
                break;
            }
            case 24: {
                Runnable firstRunnable = (Runnable) first;
                Runnable secondRunnable = (Runnable) second;
                // Runs first and then second, skipping whichever is null; an exception from the
                // first stops the second.
                if (firstRunnable != null) {
                    firstRunnable.run();
                }
                if (secondRunnable != null) {
                    secondRunnable.run();
                    break;
                }
                break;
            }
            case 25: {
                MapSnapshotter snapshotter = (MapSnapshotter) first;
                MapSnapshot mapSnapshot = (MapSnapshot) second;
                SnapshotRequest snapshotRequest = snapshotter.d;
                // When snapshotter.d is null the branch does nothing.
                if (snapshotRequest != null) {
                    Bitmap bitmap = mapSnapshot.getBitmap();
                    // The canvas draws straight onto the snapshot's own bitmap, so the logo and
                    // attribution end up in the image compressed below.
                    Canvas canvas = new Canvas(bitmap);
                    Context context = snapshotter.context;
                    // The density is truncated to int before multiplying by 4, so a density of
                    // 2.75 gives a margin of 8 pixels, not 11.
                    int margin = (int) context.getResources().getDisplayMetrics().density * 4;
                    Drawable drawable = context.getResources().getDrawable(R.drawable.maplibre_logo_icon, null);
                    Bitmap logoBitmap = null;
                    // The logo drawable becomes a bitmap at its intrinsic size: a bitmap
                    // drawable's bitmap is reused when already that size or scaled to it, and any
                    // other drawable is rendered into a new ARGB_8888 bitmap.
                    if (drawable != null) {
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        if (drawable instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                            if (bitmapDrawable.getBitmap() == null) {
                                Diagnostics.warn("bitmap is null");
                                // return leaves run entirely, skipping the drawing, the delivery
                                // and the clearing of d and e.
                                return;
                            } else if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                                logoBitmap = bitmapDrawable.getBitmap();
                            } else {
                                logoBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                            }
                        } else {
                            // The bounds are saved and restored around the draw, so rendering at
                            // 0, 0, width, height leaves the drawable's bounds as they were.
                            Rect original = drawable.getBounds();
                            int left = original.left;
                            int top = original.top;
                            int right = original.right;
                            int bottom = original.bottom;
                            logoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            drawable.setBounds(0, 0, width, height);
                            drawable.draw(new Canvas(logoBitmap));
                            drawable.setBounds(left, top, right, bottom);
                        }
                    }
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    float widthRatio = displayMetrics.widthPixels / bitmap.getWidth();
                    float heightRatio = displayMetrics.heightPixels / bitmap.getHeight();
                    float scaledWidth = logoBitmap.getWidth() / widthRatio;
                    float scaledHeight = logoBitmap.getHeight() / heightRatio;
                    // The logo size cancels out, so scale is twice the smaller of 1/widthRatio and
                    // 1/heightRatio; for a 1080 by 1920 display and a 512 by 512 snapshot the int
                    // divisions give ratios 2 and 3, so scale is min(0.5, 0.333) times 2, about
                    // 0.667.
                    float scale = Math.min(scaledWidth / logoBitmap.getWidth(), scaledHeight / logoBitmap.getHeight()) * 2.0f;
                    // keep the logo scale between 0.6 and 1
                    if (scale > 1.0f) {
                        scale = 1.0f;
                    } else if (scale < 0.6f) {
                        scale = 0.6f;
                    }
                    // The same scale matrix shrinks both the full logo and the helmet bitmap, so
                    // the two candidates keep their relative size.
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap helmetBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.maplibre_logo_helmet, null);
                    Bitmap scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                    Bitmap scaledHelmet = Bitmap.createBitmap(helmetBitmap, 0, 0, helmetBitmap.getWidth(), helmetBitmap.getHeight(), matrix, true);
                    // The two TextViews from a, called with false and with true at the same scale,
                    // become the layout's full and compact attribution.
                    TextView attributionLayout = snapshotter.a(mapSnapshot, false, scale);
                    TextView attributionLayoutCompact = snapshotter.a(mapSnapshot, true, scale);
                    float marginPx = margin;
                    LogoLayout layout = new LogoLayout();
                    layout.snapshot = bitmap;
                    layout.logo = scaledLogo;
                    layout.smallLogo = scaledHelmet;
                    layout.attribution = attributionLayout;
                    layout.compactAttribution = attributionLayoutCompact;
                    layout.margin = marginPx;
                    // The order tries the full logo with full and then compact text, the small
                    // logo with full and then compact text, text alone full and then compact, and
                    // finally slot 3.
                    Placement placement = null;
                    // try the layouts in order until one fits the snapshot
                    for (Slot slot : Arrays.asList(new Slot(0), new Slot(1), new Slot(5), new Slot(6), new Slot(2), new Slot(4), new Slot(3))) {
                        switch (slot.kind) {
                            case 0: {
                                Bitmap logo = layout.logo;
                                // Fits when text width plus three margins plus logo width is at
                                // most 80 percent of the snapshot width, with the limit in int
                                // arithmetic; for a 512-wide snapshot the limit is 409, so 300
                                // pixels of text, an 8-pixel margin and an 80-pixel logo need 404
                                // and fit.
                                float required = layout.attribution.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + logo.getWidth());
                                if (required <= layout.snapshot.getWidth() * 8 / 10) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.attribution, layout.margin);
                                    placement = new Placement(logo, attributionPosition, false);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                            case 1: {
                                Bitmap logo = layout.logo;
                                float required = layout.compactAttribution.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + logo.getWidth());
                                // The compact variant may use the full snapshot width instead of
                                // 80 percent.
                                if (required <= layout.snapshot.getWidth()) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.compactAttribution, layout.margin);
                                    placement = new Placement(logo, attributionPosition, true);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                            case 2: {
                                float textWidth = layout.attribution.getMeasuredWidth();
                                // Without a logo only two margins are added to the text width.
                                if (textWidth + layout.margin + layout.margin <= layout.snapshot.getWidth() * 8 / 10) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.attribution, layout.margin);
                                    placement = new Placement(null, attributionPosition, false);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                            case 3: {
                                // Slot 3 always yields a placement with neither logo nor
                                // attribution position, so the search ends here at the latest.
                                placement = new Placement(null, null, false);
                                break;
                            }
                            case 4: {
                                float textWidth = layout.compactAttribution.getMeasuredWidth();
                                if (textWidth + layout.margin + layout.margin <= layout.snapshot.getWidth()) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.compactAttribution, layout.margin);
                                    placement = new Placement(null, attributionPosition, true);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                            case 5: {
                                Bitmap smallLogo = layout.smallLogo;
                                float required = layout.attribution.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + smallLogo.getWidth());
                                if (required <= layout.snapshot.getWidth() * 8 / 10) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.attribution, layout.margin);
                                    placement = new Placement(smallLogo, attributionPosition, false);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                            // this slot measures and places the small logo
                            default: {
                                // Reached for slot 6, the only kind in the list without its own
                                // case.
                                float logoWidth = layout.smallLogo.getWidth();
                                float required = layout.compactAttribution.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + logoWidth);
                                if (required <= layout.snapshot.getWidth()) {
                                    PointF attributionPosition = LogoLayout.place(layout.snapshot, layout.compactAttribution, layout.margin);
                                    placement = new Placement(layout.smallLogo, attributionPosition, true);
                                } else {
                                    placement = null;
                                }
                                break;
                            }
                        }
                        if (placement != null) {
                            break;
                        }
                    }
                    // placement is non-null here because slot 3 comes last and never yields null.
                    layout.compact = placement.compact;
                    // The logo is drawn at the bottom-left corner, margin pixels from the left and
                    // bottom edges, only when the snapshot asks for a logo and the chosen
                    // placement has one.
                    if (mapSnapshot.isShowLogo()) {
                        Bitmap snapshotBitmap = mapSnapshot.getBitmap();
                        Bitmap logoBitmapToDraw = placement.logo;
                        if (logoBitmapToDraw != null) {
                            canvas.drawBitmap(logoBitmapToDraw, marginPx, (snapshotBitmap.getHeight() - logoBitmapToDraw.getHeight()) - margin, null);
                        }
                    }
                    if (mapSnapshot.isShowAttribution()) {
                        PointF attributionPosition = placement.attributionPosition;
                        if (attributionPosition != null) {
                            // The canvas is translated to the attribution position so the view
                            // draws at its own origin, and save and restore undo the translation.
                            canvas.save();
                            canvas.translate(attributionPosition.x, attributionPosition.y);
                            // The compact flag copied from the placement decides which text view
                            // is drawn.
                            TextView attributionToDraw = layout.compact ? layout.compactAttribution : layout.attribution;
                            attributionToDraw.draw(canvas);
                            canvas.restore();
                        } else {
                            // When no slot placed the attribution, the snapshot size and the
                            // formatted source attributions are logged as an error instead of
                            // drawing text.
                            Bitmap snapshotBitmap = mapSnapshot.getBitmap();
                            int snapshotWidth = snapshotBitmap.getWidth();
                            int snapshotHeight = snapshotBitmap.getHeight();
                            String attributions = AttributionFormatter.format(63, mapSnapshot.getAttributions());
                            Logger.e("Mbgl-MapSnapshotter", "Could not generate attribution for snapshot size: " + snapshotWidth + " x " + snapshotHeight + ". You are required to provide your own attribution for the used sources: " + attributions);
                        }
                    }
                    SnapshotRequest latestRequest = snapshotter.d;
                    MapViewController nativeController = latestRequest.controller;
                    MapSnapshotter requestSnapshotter = latestRequest.snapshotter;
                    Call call = latestRequest.call;
                    // The result is delivered only when the controller still points at this
                    // request's snapshotter; otherwise no result is sent, but d and e are cleared
                    // either way.
                    if (nativeController.snapshotter == requestSnapshotter) {
                        nativeController.snapshotter = null;
                        nativeController.pendingRequest = null;
                        Bitmap snapshotBitmap = mapSnapshot.getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The finished image is sent as PNG bytes; PNG is lossless, so the quality
                        // argument has no effect.
                        snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        call.success(byteArrayOutputStream.toByteArray());
                    }
                    // Both d and e are cleared after completion, so a later kind 25 or 26 on this
                    // snapshotter finds null and does nothing.
                    snapshotter.d = null;
                    snapshotter.e = null;
                    break;
                }
                break;
            }
            case 26: {
                MapSnapshotter snapshotter = (MapSnapshotter) first;
                String errorMessage = (String) second;
                // This branch reads e rather than d; with e null nothing happens.
                SnapshotRequest snapshotRequest = snapshotter.e;
                if (snapshotRequest != null) {
                    MapViewController nativeController = snapshotRequest.controller;
                    MapSnapshotter requestSnapshotter = snapshotRequest.snapshotter;
                    Call call = snapshotRequest.call;
                    // Same ownership check as the success branch; the error goes out under the
                    // code SNAPSHOT_ERROR with the message passed as second.
                    if (nativeController.snapshotter == requestSnapshotter) {
                        nativeController.snapshotter = null;
                        nativeController.pendingRequest = null;
                        call.error("SNAPSHOT_ERROR", errorMessage, null);
                    }
                    snapshotter.d = null;
                    snapshotter.e = null;
                    break;
                }
                break;
            }
            case 27: {
                QueryRunner runner = (QueryRunner) first;
                QueryParams params = (QueryParams) second;
                int layerCount = 0;
                // The layer count argument is fixed at 0, and the built query is stored into the
                // runner's result.
                runner.result.set(runner.buildQuery(params, runner.options, layerCount));
                break;
            }
            case 28: {
                MetricsReporter reporter = (MetricsReporter) first;
                TrackChangeEvent event = (TrackChangeEvent) second;
                // The track change event is forwarded unchanged to the metrics object.
                reporter.metrics.reportTrackChangeEvent(event);
                break;
            }
            default: {
                // Every unmatched kind lands here and casts second to NetworkEvent, so such kinds
                // must carry a network event.
                MetricsReporter reporter = (MetricsReporter) first;
                NetworkEvent metricsEvent = (NetworkEvent) second;
                reporter.metrics.reportNetworkEvent(metricsEvent);
                break;
            }
        }
    }
}
