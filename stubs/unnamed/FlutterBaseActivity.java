package unnamed;

import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Part of the Flutter engine stand-in: the activity base. It makes the engine binding with a
 * fresh messenger and the flutter fragment when created, calls onAttachedToEngine, and calls
 * onDetachedFromEngine when destroyed. No Dart code runs.
 */
public abstract class FlutterBaseActivity extends HostActivity {
    public FlutterFragmentView flutterFragment;
    public EngineBinding engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new EngineBinding(new MessengerHolder());
        engine.applicationContext = getApplicationContext();
        engine.activity = this;
        flutterFragment = new FlutterFragmentView();
        getSupportFragmentManager().beginTransaction().add(flutterFragment, "flutter_fragment").commitNow();
        onAttachedToEngine(engine);
    }

    @Override
    protected void onDestroy() {
        onDetachedFromEngine(engine);
        engine.activity = null;
        super.onDestroy();
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public MessengerHolder messenger() {
        return (MessengerHolder) engine.executor.messenger;
    }

    public abstract void onAttachedToEngine(EngineBinding binding);

    public abstract void onDetachedFromEngine(EngineBinding binding);
}
