package unnamed;

import java.util.ArrayList;

/** A fragment transaction on a registry: fragments to add under their tags. */
public final class FragmentEdit {
    public final FragmentRegistry registry;
    public final ArrayList<Object[]> adds = new ArrayList<>();

    public FragmentEdit(FragmentRegistry registry) {
        this.registry = registry;
    }

    public void add(int containerId, Object fragment, String tag) {
        adds.add(new Object[]{fragment, tag});
    }

    public void commitInternal(boolean allowStateLoss, boolean now) {
        registry.pending.addAll(adds);
    }
}
