/*
 * A multipurpose holder whose kind code decides what the single value field holds, so each
 * interface method casts value to the type its kind stores. Examples are a platform ContentInfo
 * (13), a Play services LocationClient (27), a fragment registry for biometric prompts (9), a menu
 * popup, a composite media period, and a ClassLoader for window-layout reflection. Constructors
 * set kind and value together, and callers must use only the methods that match that pairing,
 * otherwise the casts throw ClassCastException. Two static helpers stand alone: one turns a
 * BackEvent into a map, the other turns a LocationRequestSpec into a validated LocationRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.window.BackEvent;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.ralvanix.ralvanix.R;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateHolder implements AssetFetcherFactory, LoaderFactory, PromptCallback, ConnectCallback, MenuHoverCallback, LocationEngineImpl, PreparationCallback, MenuPresenterCallback, ResultCallback, ContentDetails, ValueObserver {
    /**
     * Selects the branch taken in handleResult, onError, build, toString and updateDialogState.
     * The typed constructors below fix their own codes.
     */
    public final int kind;
    /**
     * Kind-dependent payload. It is mutable and may be null, for example with kind 26 or after the
     * (int, boolean) constructor.
     */
    public Object value;

    public StateHolder(int kind) {
        this.kind = kind;
        // Kinds 17, 19 and 26 get a new Object, an empty ArrayDeque and null. Every other code
        // gets a fresh DataConverter, which is what the default branch of build casts to.
        switch (kind) {
            case 17:
                this.value = new Object();
                return;
            case 19:
                this.value = new ArrayDeque();
                return;
            case 26:
                this.value = null;
                return;
            default:
                this.value = new DataConverter();
                return;
        }
    }

    /**
     * Turns a predictive back gesture into a three-entry map. touchOffset is the [x, y] list only
     * when neither coordinate is NaN; a NaN x with y 5 stores null.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        List<Float> list = null;
        if (!Float.isNaN(touchX) && !Float.isNaN(touchY)) {
            list = Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY));
        }
        HashMap map = new HashMap(3);
        map.put("touchOffset", list);
        map.put("progress", Float.valueOf(backEvent.getProgress()));
        map.put("swipeEdge", Integer.valueOf(backEvent.getSwipeEdge()));
        return map;
    }

    /**
     * Maps spec.priority 0, 1, 2 and 3 to high accuracy, balanced, low power and passive. Any
     * other value, such as 7, is logged and falls back to balanced. The remaining fields are then
     * validated before the request is built.
     */
    public static LocationRequest toLocationRequest(LocationRequestSpec spec) {
        int requested = spec.priority;
        int priority;
        if (requested == 0) {
            priority = Priority.PRIORITY_HIGH_ACCURACY;
        } else if (requested == 1) {
            priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if (requested == 2) {
            priority = Priority.PRIORITY_LOW_POWER;
        } else if (requested == 3) {
            priority = Priority.PRIORITY_PASSIVE;
        } else {
            Log.w("GMSLocationEngine", "Unknown MapLibre priority: " + requested + ". Defaulting to BALANCED_POWER_ACCURACY.");
            priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        }
        long intervalMillis = spec.interval;
        // A negative interval fails here, before anything else is checked.
        ArgumentChecks.requireArgument("intervalMillis must be greater than or equal to 0", intervalMillis >= 0);
        boolean isKnownPriority = false;
        if (priority == Priority.PRIORITY_HIGH_ACCURACY || priority == Priority.PRIORITY_BALANCED_POWER_ACCURACY || priority == Priority.PRIORITY_LOW_POWER || priority == Priority.PRIORITY_PASSIVE) {
            isKnownPriority = true;
        }
        Object[] formatArgs = {priority};
        if (!isKnownPriority) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", formatArgs));
        }
        long fastestIntervalMillis = spec.fastestInterval;
        boolean isValidFastestInterval = false;
        // fastestInterval may be the builder's IMPLICIT_MIN_UPDATE_INTERVAL sentinel or any
        // non-negative number.
        if (fastestIntervalMillis == LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL || fastestIntervalMillis >= 0) {
            isValidFastestInterval = true;
        }
        ArgumentChecks.requireArgument("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL", isValidFastestInterval);
        float minDistanceMeters = spec.displacement;
        ArgumentChecks.requireArgument("minUpdateDistanceMeters must be greater than or equal to 0", minDistanceMeters >= 0.0f);
        long maxWaitTime = spec.maxWaitTime;
        long maxDelayMillis = 0;
        // Only a positive maxWaitTime is used. Zero or a negative value leaves the delay at 0, and
        // the max() below then raises it to the interval.
        if (maxWaitTime > 0) {
            ArgumentChecks.requireArgument("maxUpdateDelayMillis must be greater than or equal to 0", maxWaitTime >= 0);
            maxDelayMillis = maxWaitTime;
        }
        // The minimum update interval is capped at the interval except for passive requests:
        // interval 1000 with fastest 5000 gives 1000. The maximum delay is never below the
        // interval: maxWaitTime 0 with interval 1000 gives 1000. Every request built here waits
        // for an accurate location.
        return new LocationRequest.Builder(priority, intervalMillis).setMinUpdateIntervalMillis(priority != Priority.PRIORITY_PASSIVE ? Math.min(fastestIntervalMillis, intervalMillis) : fastestIntervalMillis).setMaxUpdateDelayMillis(Math.max(maxDelayMillis, intervalMillis)).setMinUpdateDistanceMeters(minDistanceMeters).setWaitForAccurateLocation(true).build();
    }

    public static Descriptor createDescriptor(DescriptorSource source) {
        new QueryParams(10);
        source.getClass();
        new HashMap();
        throw null;
    }

    /**
     * Throws NullPointerException when entry.localConfig is null; otherwise it always returns
     * SessionManager.NONE.
     */
    public SessionManager getSessionManager(MediaEntry entry) {
        entry.localConfig.getClass();
        entry.localConfig.getClass();
        return SessionManager.NONE;
    }

    /**
     * Called once per child that finishes preparing. Only the call that brings pendingPrepareCount
     * to zero or below goes on to build the combined track list; with three children, the first
     * two calls only decrement.
     */
    public void finishLoading() {
        CompositeMediaPeriod period = (CompositeMediaPeriod) this.value;
        int remaining = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        // The first pass sums group counts so the array is sized exactly. The second pass copies
        // groups in child order, so child 0's groups come first, then child 1's, and so on.
        int trackCount = 0;
        for (ChildMediaPeriod child : period.childPeriods) {
            child.assertPrepared();
            trackCount += child.trackGroups.length;
        }
        TrackSet[] trackSets = new TrackSet[trackCount];
        int index = 0;
        for (ChildMediaPeriod child : period.childPeriods) {
            child.assertPrepared();
            int length = child.trackGroups.length;
            int i = 0;
            while (i < length) {
                child.assertPrepared();
                trackSets[index] = child.trackGroups.get(i);
                i++;
                index++;
            }
        }
        period.trackGroups = new TrackSetArray(trackSets);
        // The callback fires only after trackGroups is assigned, so it sees the complete array.
        period.callback.onPrepared(period);
    }

    @Override
    public void onResult(LoadingUnit source) {
        // The child is cast but not otherwise used: any child result asks the whole composite
        // period to continue loading.
        ChildMediaPeriod child = (ChildMediaPeriod) source;
        CompositeMediaPeriod period = (CompositeMediaPeriod) this.value;
        period.callback.onContinueLoading(period);
    }

    @Override
    public int getSource() {
        // Kind 13: value is the platform ContentInfo, and this getter, getClip, getFlags and
        // getContentInfo all delegate to it.
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public Object createListener(LocationUpdateCallback callback) {
        // The adapter returned here is what requestLocationUpdates and removeLocationUpdates cast
        // their listener argument back to.
        return new LocationCallbackAdapter(callback);
    }

    @Override
    public void requestLocationUpdates(LocationRequestSpec spec, Object listener, Looper looper) {
        LocationCallbackAdapter adapter = (LocationCallbackAdapter) listener;
        LocationRequest locationRequest = toLocationRequest(spec);
        LocationClient client = (LocationClient) this.value;
        client.getClass();
        // A null looper falls back to the calling thread's looper; on a thread without one, the
        // null check fails.
        if (looper == null) {
            looper = Looper.myLooper();
            ArgumentChecks.requireNotNull("invalid null looper", looper);
        }
        String simpleName = LocationCallbackAdapter.class.getSimpleName();
        ArgumentChecks.requireNotNull("Listener must not be null", adapter);
        ListenerHandle listenerHandle = new ListenerHandle(looper, adapter, simpleName);
        Handle unregisterHandle = new Handle(client, listenerHandle);
        ViewHost registerCall = new ViewHost(unregisterHandle, locationRequest);
        RegistrationBuilder builder = new RegistrationBuilder();
        builder.registerCall = registerCall;
        builder.unregisterCall = unregisterHandle;
        builder.holder = listenerHandle;
        builder.methodKey = 2436;
        ListenerTag key = (ListenerTag) listenerHandle.key;
        ArgumentChecks.requireNotNull("Key must not be null", key);
        RegistrationCall registrationCall = new RegistrationCall(builder, (ListenerHandle) builder.holder, builder.methodKey);
        MultiCallback unregisterCall = new MultiCallback(builder, key);
        // Rechecks that the holder still has its key before the call is tracked and posted.
        ArgumentChecks.requireNotNull("Listener has already been released.", (ListenerTag) ((ListenerHandle) builder.holder).key);
        ApiManager manager = client.apiManager;
        manager.getClass();
        TaskSource taskSource = new TaskSource();
        // The task source is tracked under the same method key as the registration before the
        // message is sent.
        manager.trackCall(taskSource, builder.methodKey, client);
        RegisterOperation operation = new RegisterOperation(new RegistrationPair(registrationCall, unregisterCall), taskSource);
        manager.handler.sendMessage(manager.handler.obtainMessage(8, new ApiMessage(operation, manager.sequence.get(), client)));
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((MenuPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Without a click listener nothing is consumed. Otherwise providers are asked in list
        // order and the first one that consumes wins. Iterating a CopyOnWriteArrayList uses a
        // snapshot, so providers added during the loop are not asked.
        MenuItemClickListener clickListener = ((ActionMenuView) this.value).J;
        if (clickListener != null) {
            ToolbarCallback toolbarCallback = (ToolbarCallback) clickListener;
            for (MenuProviderWrapper wrapper : (CopyOnWriteArrayList<MenuProviderWrapper>) ((Toolbar) toolbarCallback.owner).Q.m) {
                if (wrapper.provider.consumeSelection()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void onReportServiceBinding(ConnectionOutcome outcome) {
        // Status 0 counts as success and requests the remote service with the client's scopes. Any
        // other status goes to the failure listener when one is set and is dropped otherwise.
        boolean isSuccess = outcome.statusCode == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.value;
        if (isSuccess) {
            client.getRemoteService(null, client.scopes);
            return;
        }
        MultiCallback callback = client.connectionFailedListener;
        if (callback != null) {
            ((FailureListener) callback.delegate).onFailed(outcome);
        }
    }

    @Override
    public Object toCoreState() {
        ProviderBundle bundle = (ProviderBundle) this.value;
        // Builds a new CoreState from the bundle's seven parts on every call; a part of the wrong
        // type makes its cast throw.
        return new CoreState((ValueProvider) bundle.inputProvider, (ValueProvider) bundle.outputProvider, (ValueProvider) bundle.configProvider, (ValueProvider) bundle.storeProvider, (DataSource) bundle.primarySource, (DataSource) bundle.fallbackSource, (SharedHandler) bundle.helper);
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry menuEntry) {
        MenuPopup popup = (MenuPopup) this.value;
        // The null token clears every pending post on the popup handler, not only those for this
        // menu. That happens even when the menu turns out not to be open.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList openMenus = popup.openMenus;
        int size = openMenus.size();
        int index = -1;
        MenuInfo next = null;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (menu == ((MenuInfo) openMenus.get(i)).menu) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        // A menu that is not among the open menus schedules nothing.
        if (index == -1) {
            return;
        }
        Handler handler = popup.handler;
        // next is the menu opened after the hovered one, or null when the hovered one is last.
        // Hovering index 1 of three open menus passes the menu at index 2.
        int nextIndex = index + 1;
        if (nextIndex < openMenus.size()) {
            next = (MenuInfo) openMenus.get(nextIndex);
        }
        // The menu is the token, so onItemHoverExit can cancel this post by menu.
        handler.postAtTime(new ShowSubmenuRunnable(this, next, menuEntry, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void handleResult(Object obj) {
        // Kind 22 ignores the Void result and finishes the pending call's client with its callback
        // and true. Every other kind treats the result as a String and passes it to the channel
        // result's sink.
        switch (this.kind) {
            case 22:
                Void result = (Void) obj;
                PendingCall call = (PendingCall) this.value;
                ProtocolClient client = (ProtocolClient) call.client;
                ResultCallback callback = (ResultCallback) call.callback;
                client.finish(callback, true);
                return;
            default:
                String str = (String) obj;
                ((StringSink) ((ChannelResult) ((SharedHandler) this.value).target).sink).accept(str);
                return;
        }
    }

    @Override
    public AssetFetcher buildFetcher(AssetManager assetManager, String path) {
        // Returns a new loader for each path asked for.
        return new AssetStreamLoader(assetManager, path, 0);
    }

    @Override
    public void onError(Exception exc) {
        // Same kind split as handleResult: kind 22 reports the error to the pending call's
        // callback, other kinds fail the channel result.
        switch (this.kind) {
            case 22:
                ((ResultCallback) ((PendingCall) this.value).callback).onError(exc);
                return;
            default:
                ((ChannelResult) ((SharedHandler) this.value).target).fail(exc);
                return;
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public void removeLocationUpdates(Object listener) {
        // A null listener is ignored. Otherwise the adapter is unregistered under a tag made of
        // its class name and itself. A completion listener is then queued on the returned task and
        // the task is flushed.
        LocationCallbackAdapter adapter = (LocationCallbackAdapter) listener;
        if (adapter != null) {
            LocationClient client = (LocationClient) this.value;
            client.getClass();
            String simpleName = LocationCallbackAdapter.class.getSimpleName();
            if (!TextUtils.isEmpty(simpleName)) {
                PendingTask task = client.doUnregister(new ListenerTag(simpleName, adapter), 2418);
                task.getClass();
                PendingTask completion = new PendingTask();
                CompletionListener completionListener = new CompletionListener(completion);
                task.queue.enqueue(completionListener);
                task.flush();
                return;
            }
            ArgumentChecks.fail("Listener type must not be empty");
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Does nothing while E is null; otherwise the menu is forwarded.
        MultiCallback callback = ((ActionMenuView) this.value).E;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public ModelLoader build(ChannelFactory factory) {
        // Kind 3 expects an AssetManager in value, so it must come from the (int, Object)
        // constructor; the int-only constructor would store a DataConverter. Kind 3 also passes
        // this as the fetcher factory. All other kinds wrap the DataConverter held in value.
        switch (this.kind) {
            case 3:
                return new AssetLoader(0, (AssetManager) this.value, this);
            default:
                return new ConvertingLoader(1, (DataConverter) this.value);
        }
    }

    @Override
    public void getLastLocation(LocationUpdateCallback callback) {
        // Issues one last-location read and then queues two success callbacks on that task. Each
        // callback wraps the caller's callback in its own adapter and runs on the main-thread
        // executor, and the task is flushed after each is queued.
        LocationClient client = (LocationClient) this.value;
        client.getClass();
        CallBuilder builder = RegistrationCall.builder();
        builder.runner = LastLocationRunner.INSTANCE;
        builder.methodKey = 2414;
        PendingTask task = client.doRead(0, builder.build());
        LastLocationAdapter adapter = new LastLocationAdapter(callback);
        task.getClass();
        MainThreadExecutor executor = MainExecutors.MAIN_THREAD;
        SuccessCallback successCallback = new SuccessCallback(executor, adapter);
        PendingCall queue = task.queue;
        queue.enqueue(successCallback);
        task.flush();
        Objects.requireNonNull(callback);
        queue.enqueue(new SuccessCallback(executor, new LastLocationAdapter(callback), (byte) 0));
        task.flush();
    }

    @Override
    public String toString() {
        // Kind 13 wraps the ContentInfo's own text as ContentInfoCompat{...}; other kinds use
        // Object's default text.
        switch (this.kind) {
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Shows the biometric prompt through a fragment kept in the registry under a fixed tag. A
     * missing registry, or one whose state is already saved, only logs and returns.
     */
    public void authenticate(PromptOptions options) {
        if (options == null) {
            ArgumentChecks.fail("PromptInfo cannot be null.");
            return;
        }
        FragmentRegistry registry = (FragmentRegistry) this.value;
        if (registry == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (registry.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        FragmentRegistry currentRegistry = (FragmentRegistry) this.value;
        BiometricPromptFragment fragment = (BiometricPromptFragment) currentRegistry.findFragmentByTag("androidx.biometric.BiometricFragment");
        // A new fragment is committed and pending transactions run immediately, so it is attached
        // before its host activity is looked up.
        if (fragment == null) {
            fragment = new BiometricPromptFragment();
            FragmentEdit edit = new FragmentEdit(currentRegistry);
            edit.add(0, fragment, "androidx.biometric.BiometricFragment");
            edit.commitInternal(true, true);
            currentRegistry.runPending(true);
            currentRegistry.flushPostponed();
        }
        HostActivity activity = fragment.hostActivity();
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        BiometricSession biometricSession = fragment.session;
        biometricSession.promptInfo = options;
        int authenticators = options.authenticators;
        // An authenticators mask of 0 is treated as BIOMETRIC_WEAK.
        if (authenticators == 0) {
            authenticators = Authenticators.BIOMETRIC_WEAK;
        }
        // A crypto object is made only below Android R and only for exactly BIOMETRIC_STRONG; a
        // combined mask such as STRONG plus device credential gets none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authenticators == Authenticators.BIOMETRIC_STRONG) {
            biometricSession.cryptoObject = CryptoSupport.createCryptoObject();
        } else {
            biometricSession.cryptoObject = null;
        }
        if (fragment.isManagingDeviceCredential()) {
            fragment.session.negativeButtonText = fragment.resolveString(R.string.confirm_device_credential_password);
        } else {
            fragment.session.negativeButtonText = null;
        }
        // In device-credential mode without usable weak biometrics, the prompt goes straight to
        // the confirm-credential screen. Otherwise the prompt is shown after 600 ms when
        // delayingPrompt is set, and at once when it is not.
        if (fragment.isManagingDeviceCredential() && new SharedHandler(new ManagerContext(activity)).canAuthenticate(Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            fragment.session.active = true;
            fragment.launchConfirmCredential();
        } else if (fragment.session.delayingPrompt) {
            fragment.handler.postDelayed(new ShowPromptRunnable(fragment), 600L);
        } else {
            fragment.showPrompt();
        }
    }

    @Override
    public void updateDialogState(Object obj) {
        // Kind 18 sets the dialog fragment's view as the dialog's content view, but only when the
        // observed owner is non-null and the fragment shows a dialog. A view that already has a
        // parent is rejected. Every other kind updates the fingerprint dialog for a new integer
        // state.
        switch (this.kind) {
            case 18:
                ViewOwner owner = (ViewOwner) obj;
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.value;
                if (owner != null && dialogFragment.showsDialog) {
                    View view = dialogFragment.requireView();
                    if (view.getParent() != null) {
                        Failures.illegalState("DialogFragment can not be attached to a container view");
                        return;
                    }
                    if (dialogFragment.dialog != null) {
                        if (FragmentRegistry.isLoggable(Log.DEBUG)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                        }
                        dialogFragment.dialog.setContentView(view);
                        return;
                    }
                    return;
                }
                return;
            default:
                Integer state = (Integer) obj;
                FingerprintPromptFragment fingerprintFragment = (FingerprintPromptFragment) this.value;
                Handler handler = fingerprintFragment.handler;
                DialogResetTask resetTask = fingerprintFragment.resetTask;
                // The pending reset is removed here and posted again at the end, so every update
                // restarts the 2000 ms delay.
                handler.removeCallbacks(resetTask);
                int newState = state.intValue();
                if (fingerprintFragment.iconView != null) {
                    int previousState = fingerprintFragment.promptState.lastIconState;
                    Context context = fingerprintFragment.hostContext();
                    Drawable drawable = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else {
                        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                        // Icon by previous-to-new state: 0→1, 2→1 and 1→3 load the fingerprint
                        // icon, and 1→2 loads the error icon. Any other pair, such as 0→2, loads
                        // nothing, which leaves both the icon and lastIconState unchanged.
                        if (previousState != 0 || newState != 1) {
                            if (previousState == 1 && newState == 2) {
                                drawable = context.getDrawable(R.drawable.fingerprint_dialog_error);
                            } else if (previousState == 2 && newState == 1 || previousState == 1 && newState == 3) {
                                drawable = context.getDrawable(iconRes);
                            }
                        } else {
                            drawable = context.getDrawable(iconRes);
                        }
                    }
                    if (drawable != null) {
                        fingerprintFragment.iconView.setImageDrawable(drawable);
                        // Only 1→2 and 2→1 animate the drawable; 0→1 and 1→3 just set it.
                        if (previousState != 0 || newState != 1) {
                            if (previousState == 1 && newState == 2) {
                                DrawableAnimator.animate(drawable);
                            } else {
                                if (previousState == 2 && newState == 1) {
                                    DrawableAnimator.animate(drawable);
                                }
                            }
                        }
                        fingerprintFragment.promptState.lastIconState = newState;
                    }
                }
                TextView textView = fingerprintFragment.messageView;
                if (textView != null) {
                    // State 2 colours the message with errorColor; any other state uses
                    // normalColor.
                    textView.setTextColor(newState == 2 ? fingerprintFragment.errorColor : fingerprintFragment.normalColor);
                }
                handler.postDelayed(resetTask, 2000L);
                return;
        }
    }

    // Subscribes a java.util.function.Consumer proxy to the window layout component via reflection.
    public ListenerSubscription registerWindowLayoutListener(Object component, ConsumerType consumerType, Activity activity, LayoutCallback callback) {
        try {
            ConsumerInvocationHandler invocationHandler = new ConsumerInvocationHandler(consumerType, callback);
            // value must be a ClassLoader. Consumer is loaded through it, and the proxy implements
            // that Consumer class, so it matches the parameter type the component's methods are
            // looked up with.
            ClassLoader classLoader = (ClassLoader) this.value;
            Class consumerClass = classLoader.loadClass("java.util.function.Consumer");
            Object consumer = Proxy.newProxyInstance(classLoader, new Class[]{consumerClass}, invocationHandler);
            component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, classLoader.loadClass("java.util.function.Consumer")).invoke(component, activity, consumer);
            // The remove method is resolved after registering, and the subscription keeps it with
            // the same proxy so that exact proxy can be unregistered later.
            Method removeMethod = component.getClass().getMethod("removeWindowLayoutInfoListener", classLoader.loadClass("java.util.function.Consumer"));
            return new ListenerSubscription(removeMethod, component, consumer);
        } catch (Throwable thrown) {
            // Any throwable is rethrown as is, without wrapping. That includes a missing method,
            // or the InvocationTargetException that invoke raises when the component itself
            // throws.
            throw rethrow(thrown);
        }
    }

    public StateHolder(int kind, boolean empty) {
        // Leaves value null, whatever the kind.
        this.kind = kind;
    }

    public StateHolder(com.google.android.gms.common.internal.a client) {
        // Kind 8: the client must be non-null and is what onReportServiceBinding casts value to.
        this.kind = 8;
        Objects.requireNonNull(client);
        this.value = client;
    }

    public StateHolder(MapSnapshot snapshot) {
        this.kind = 28;
        // Kind 28: stores an unmodifiable copy of the snapshot's entries, so later changes to the
        // snapshot's map do not show through.
        this.value = Collections.unmodifiableMap(new HashMap<>(snapshot.entries));
    }

    public StateHolder(Context context) {
        // Kind 27: creates the LocationClient that the location methods cast value to.
        this.kind = 27;
        int clientVersion = LocationApi.CLIENT_VERSION;
        this.value = new LocationClient(context, LocationClient.API, NoApiOptions.INSTANCE, ApiSettings.DEFAULT);
    }

    public StateHolder(MessengerHolder messenger) {
        // Kind 7: value becomes a channel named flutter/backgesture, and a KindCallback with kind
        // 12 is installed as its handler.
        this.kind = 7;
        KindCallback handler = new KindCallback(12);
        ChannelFactory channel = new ChannelFactory(messenger, "flutter/backgesture", Codecs.STANDARD, null, 16);
        this.value = channel;
        channel.setHandler(handler);
    }

    public StateHolder(int kind, Object value) {
        // Pairs any kind with any value; the caller must choose a pair the methods can cast.
        this.kind = kind;
        this.value = value;
    }

    public StateHolder(ContentInfo info) {
        this.kind = 13;
        // Kind 13: getClass throws NullPointerException on a null info before it is stored.
        info.getClass();
        this.value = info;
    }

    public StateHolder(HostActivity activity, Executor executor, AuthCallback callback) {
        // Kind 9: keeps the activity's fragment registry for authenticate. The executor and
        // callback go into the BiometricSession obtained from the activity's model store.
        this.kind = 9;
        if (activity == null) {
            ArgumentChecks.fail("FragmentActivity must not be null.");
            throw null;
        }
        if (executor == null) {
            ArgumentChecks.fail("Executor must not be null.");
            throw null;
        }
        FragmentRegistry registry = activity.getFragmentRegistry();
        BiometricSession biometricSession = (BiometricSession) new ModelStore(activity).get(BiometricSession.class);
        this.value = registry;
        biometricSession.executor = executor;
        biometricSession.callback = callback;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, so the original throwable
        // propagates unchanged while T is inferred as an unchecked type at the call site. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
