package unnamed;

import android.os.Trace;

/**
 * Marks WorkManager's operations as sections in the system trace.
 */
public final class WorkTracer {

    public void beginSection(String label) {
        Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }

    public void endSection() {
        Trace.endSection();
    }
}
