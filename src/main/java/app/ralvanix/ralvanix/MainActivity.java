package app.ralvanix.ralvanix;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import unnamed.EngineBinding;
import unnamed.EventTask;
import unnamed.FlutterBaseActivity;
import unnamed.FlutterEngineHelper;
import unnamed.FlutterFragmentView;
import unnamed.IntentExtrasCompat;
import unnamed.ListHelpers;
import unnamed.MessengerHolder;
import unnamed.MethodCallChannel;
import unnamed.ShareBridge;
import unnamed.TaskDispatcher;

/**
 * Main activity of the app.
 */
public final class MainActivity extends FlutterBaseActivity {

    private static final String CHANNEL = "app.ralvanix/share";

    public ShareBridge shareBridge;
    public MethodCallChannel methodChannel;

    public final ArrayList pendingShares = new ArrayList<>();

    @Override
    public final void onAttachedToEngine(EngineBinding binding) {
        FlutterFragmentView fragment = flutterFragment;
        if (fragment == null) {
            fragment = (FlutterFragmentView) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // Attach the engine helpers unless the fragment's delegate reports the engine as injected
        if (fragment == null || !fragment.delegate.engineInjected) {
            FlutterEngineHelper.attachTo(binding);
        }

        MessengerHolder messenger = (MessengerHolder) binding.executor.messenger;
        shareBridge = new ShareBridge(this, messenger);

        methodChannel = new MethodCallChannel(messenger, CHANNEL);
        methodChannel.setCallHandler(new EventTask(22, this));

        // Runs on every engine attach, so a share that launched the activity is picked up once the
        // messenger and channel exist.
        handleIntent(getIntent());
    }

    /**
     * Handles ACTION_SEND / ACTION_SEND_MULTIPLE share intents and passes the shared URIs
     * to a background thread.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        List<Uri> uris = null;

        if (Intent.ACTION_SEND.equals(action)) {
            // From Android 13 the typed extras lookup is used; older releases fall back to the
            // untyped getParcelableExtra.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? IntentExtrasCompat.stream(intent)
                : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                uris = ListHelpers.listOf(uri);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            List<Uri> uriList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? IntentExtrasCompat.streamList(intent)
                : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uriList != null) {
                uris = uriList;
            }
        }

        // A share with no stream extra, or an empty list, ends here and leaves the intent's action
        // unchanged.
        if (uris == null || uris.isEmpty()) return;

        // Clear the action once the share has been taken
        intent.setAction(null);

        // Process the URIs on a background thread
        // Reading shared content can block, so the URIs are handled off the main thread; each
        // accepted intent starts its own thread.
        new Thread(new TaskDispatcher(20, uris, this)).start();
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
        // Teardown runs in this order: pending callbacks removed, content observer unregistered,
        // executor shut down. After that the bridge is dropped so a later attach builds a new one.
        if (shareBridge != null) {
            shareBridge.handler.removeCallbacks(shareBridge.runnable);
            shareBridge.context.getContentResolver().unregisterContentObserver(shareBridge.observer);
            shareBridge.executor.shutdown();
            shareBridge = null;
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent is passed to handleIntent directly; getIntent() still returns the first
        // one.
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
