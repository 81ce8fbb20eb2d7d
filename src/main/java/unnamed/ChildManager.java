/*
 * Passes system changes (configuration, low memory, multi-window and picture-in-picture mode) from
 * a host to the fragments it has added, and, when recursive, on down through each fragment's own
 * childManager. Each dispatch method first takes a list of the added fragments from records. It
 * then calls each fragment's callback before repeating the same dispatch on that fragment's
 * children, so a parent hears of a change before its children do.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment manager: passes the host's system changes to its added fragments, and on to their
 * children when recursive. Ready once its parent is added.
 */
public class ChildManager {
    public final List<FragmentRecord> records = new ArrayList<>();
    public boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    /**
     * Records that are not added, or that have no fragment, are skipped; the loops walk this
     * separate list rather than records itself.
     */
    private List<HostComponent> addedFragments() {
        List<HostComponent> fragments = new ArrayList<>();
        for (FragmentRecord record : records) {
            if (record.added && record.fragment != null) {
                fragments.add(record.fragment);
            }
        }
        return fragments;
    }

    public void onConfigChanged(Configuration config, boolean recursive) {
        for (HostComponent fragment : addedFragments()) {
            fragment.onConfigurationChanged(config);
            if (recursive) fragment.childManager.onConfigChanged(config, true);
        }
    }

    public void onLowMemory(boolean recursive) {
        for (HostComponent fragment : addedFragments()) {
            fragment.onLowMemory();
            if (recursive) fragment.childManager.onLowMemory(true);
        }
    }

    public void onMultiModeChanged(boolean enabled, boolean recursive) {
        for (HostComponent fragment : addedFragments()) {
            fragment.onMultiWindowModeChanged(enabled);
            if (recursive) fragment.childManager.onMultiModeChanged(enabled, true);
        }
    }

    public void onOverlayModeChanged(boolean enabled, boolean recursive) {
        for (HostComponent fragment : addedFragments()) {
            fragment.onPictureInPictureModeChanged(enabled);
            if (recursive) fragment.childManager.onOverlayModeChanged(enabled, true);
        }
    }
}
