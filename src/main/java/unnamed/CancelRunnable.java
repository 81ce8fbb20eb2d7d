package unnamed;

import androidx.work.impl.utils.CancelWorkRunnable;

/**
 * Cancels the unique work of one name: its queued and running works stop.
 */
public final class CancelRunnable implements Runnable {
    public final String name;
    public final WorkController controller;

    public CancelRunnable(String name, WorkController controller) {
        this.name = name;
        this.controller = controller;
    }

    @Override
    public void run() {
        CancelWorkRunnable.forName(name, controller.workManager, true).run();
    }
}
