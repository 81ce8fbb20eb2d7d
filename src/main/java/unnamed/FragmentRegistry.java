package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/** A host activity's fragments by tag; an added fragment is there once the pending edits run. */
public class FragmentRegistry {
    public final HashMap<String, Object> fragments = new HashMap<>();
    public final ArrayList<Object[]> pending = new ArrayList<>();
    public boolean stateSaved;
    /** The activity whose fragments these are; an added prompt fragment is attached to it. */
    public HostActivity host;

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public Object findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    public void runPending(boolean allowStateLoss) {
        for (Object[] edit : pending) {
            fragments.put((String) edit[1], edit[0]);
            if (edit[0] instanceof BiometricPromptFragment) {
                ((BiometricPromptFragment) edit[0]).onAttach(host);
            }
        }
        pending.clear();
    }

    /** Edits are never postponed here. */
    public void flushPostponed() {
    }
}
