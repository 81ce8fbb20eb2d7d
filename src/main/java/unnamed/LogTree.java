package unnamed;

import android.util.Log;

/**
 * A log destination that {@link LogForest} plants. A plain tree writes to the Android log;
 * LogForest.rootTree hands each message to every planted tree instead.
 */
public class LogTree {
    public void log(int priority, String tag, String message, Throwable t) {
        if (this == LogForest.rootTree) {
            for (LogTree tree : LogForest.treeSnapshot) {
                tree.log(priority, tag, message, t);
            }
            return;
        }
        Log.println(priority, tag, t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
