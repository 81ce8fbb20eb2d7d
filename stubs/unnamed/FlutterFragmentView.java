package unnamed;

import android.app.Fragment;

/**
 * Part of the Flutter engine stand-in: the fragment that would show the Flutter view. It shows
 * nothing; its delegate tells whether the engine was handed in from outside.
 */
public class FlutterFragmentView extends Fragment {

    public static final class Delegate {
        public boolean engineInjected;
    }

    public final Delegate delegate = new Delegate();
}
