/*
 * Checks, under Robolectric, the lifecycle and view-model plumbing: a LiveData observer bound to a
 * LifecycleHost, the ViewModelComponentHolder's store, saved-state registry, creation extras and
 * default factory, the order in which ResourceCache closes its entries, ConfigChangeConsumer's
 * routing to a ChildManager's fragments, and the ExpandedSavedState parcel round trip. Each test
 * builds its own objects, drives them through public calls or fields, and then asserts on recorded
 * calls or on the objects' fields. No state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatLifecycleTest {
    /** A fragment that records the system changes passed to it. */
    static final class RecordingFragment extends HostComponent {
        /**
         * Every callback appends here in arrival order, so a test can compare the whole sequence
         * in one assertion. A configuration change is stored as the Configuration object itself,
         * and the other callbacks are stored as strings.
         */
        final List<Object> calls = new ArrayList<>();

        RecordingFragment() {
            super(RuntimeEnvironment.getApplication(), null);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            calls.add(newConfig);
        }

        @Override
        public void onLowMemory() {
            calls.add("lowMemory");
        }

        @Override
        public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
            calls.add("multiWindow " + inMultiWindowMode);
        }

        @Override
        public void onPictureInPictureModeChanged(boolean inPictureInPictureMode) {
            calls.add("pip " + inPictureInPictureMode);
        }
    }

    @Test
    public void boundObserverFollowsItsOwnersState() {
        LifecycleHost owner = new LifecycleHost();
        LiveData data = new LiveData();
        List<Object> received = new ArrayList<>();
        data.observe(owner, received::add);

        // A value set before the owner has started is held rather than delivered. The list is
        // still empty after ON_CREATE and receives "a" only once ON_START makes the owner active.
        data.setValue("a");
        owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
        assertTrue(received.isEmpty());
        owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
        data.setValue("b");
        owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        // While the owner is stopped, "c" is held. Restarting the owner delivers the latest value,
        // so the list reaches three entries only at the second ON_START.
        data.setValue("c");
        assertEquals(Arrays.asList("a", "b"), received);
        owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
        assertEquals(Arrays.asList("a", "b", "c"), received);

        // Destroying the owner must detach the observer from both the LiveData and the registry,
        // and leave the active count at zero.
        owner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
        assertTrue(data.observers.isEmpty());
        assertTrue(owner.lifecycleRegistry.observers.isEmpty());
        assertEquals(0, data.activeCount);
    }

    @Test
    public void oneObserverCannotFollowTwoOwners() {
        LiveData data = new LiveData();
        Observer observer = value -> { };
        data.observe(new LifecycleHost(), observer);
        // Registering the same Observer instance with a second, different owner is expected to
        // throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> data.observe(new LifecycleHost(), observer));
    }

    @Test
    public void holderGivesTheViewModelStoreAndTheSavedStateRegistry() {
        Bundle arguments = new Bundle();
        HostComponent fragment = new HostComponent(RuntimeEnvironment.getApplication(), arguments);
        ResourceCache store = new ResourceCache();
        int[] initialized = new int[1];
        // The lambda counts how often the holder runs its initializer. The test expects exactly
        // one run, even though the registry is fetched twice.
        ViewModelComponentHolder holder = new ViewModelComponentHolder(fragment, store, () -> initialized[0]++);

        assertSame(store, holder.getViewModelStore());
        SavedStateRegistry registry = holder.getSavedStateRegistry();
        assertTrue(registry.attached);
        // A second call returns the same registry, so attaching and initializing happen only once.
        assertSame(registry, holder.getSavedStateRegistry());
        assertEquals(1, initialized[0]);
        holder.dispatch(LifecycleEvent.ON_CREATE);
        assertEquals(LifecycleState.CREATED, holder.getComponentManager().currentState);

        // The expected extras are the application, the host as registry owner, the holder as store
        // owner, and the host's arguments Bundle as default args.
        Map<Object, Object> extras = holder.getDefaultViewModelCreationExtras().map;
        assertSame(RuntimeEnvironment.getApplication(), extras.get(ApplicationKeys.APPLICATION));
        assertSame(fragment, extras.get(ExtrasKeys.REGISTRY_OWNER));
        assertSame(holder, extras.get(ExtrasKeys.STORE_OWNER));
        assertSame(arguments, extras.get(ExtrasKeys.DEFAULT_ARGS));

        // The host does not override the factory, so the holder supplies a SavedStateFactory built
        // on the arguments. The same-instance check shows that this factory is cached.
        SavedStateFactory factory = (SavedStateFactory) holder.getDefaultViewModelProviderFactory();
        assertSame(arguments, factory.defaultArgs);
        assertSame(factory, holder.getDefaultViewModelProviderFactory());
    }

    @Test
    public void hostsOwnFactoryWins() {
        // An anonymous factory with no overrides; only its identity is compared.
        ViewModelFactory own = new ViewModelFactory() { };
        HostComponent fragment = new HostComponent(RuntimeEnvironment.getApplication(), null) {
            @Override
            public ViewModelFactory getDefaultViewModelProviderFactory() {
                return own;
            }
        };
        ViewModelComponentHolder holder = new ViewModelComponentHolder(fragment, new ResourceCache(), () -> { });
        assertSame(own, holder.getDefaultViewModelProviderFactory());
        // When the host supplies its own factory, the extras are expected to leave out
        // DEFAULT_ARGS.
        assertFalse(holder.getDefaultViewModelCreationExtras().map.containsKey(ExtrasKeys.DEFAULT_ARGS));
    }

    @Test
    public void clearingTheStoreClosesEveryModel() {
        ResourceCache store = new ResourceCache();
        List<String> log = new ArrayList<>();
        for (String key : new String[] {"first", "second"}) {
            CacheEntry model = new CacheEntry() {
                @Override
                public void onClosed() {
                    log.add(key + " cleared");
                }
            };
            // Each entry gets one tagged Closeable and one Closeable in the set. The one in the
            // set throws IOException, which shows that a failing close does not stop the rest of
            // the cleanup.
            model.map = new HashMap<>(Collections.singletonMap("tag", (Closeable) () -> log.add(key + " tag")));
            model.closeables = new LinkedHashSet<>(Collections.singleton((Closeable) () -> {
                log.add(key + " resource");
                throw new java.io.IOException("fails");
            }));
            store.entries.put(key, model);
        }
        // The reference is taken before closeAll, because closeAll is expected to empty the
        // entries map.
        CacheEntry first = store.entries.get("first");
        store.closeAll();
        // The expected order within each entry is tagged closeable, then set closeables, then
        // onClosed, and "first" finishes before "second" starts.
        assertEquals(Arrays.asList("first tag", "first resource", "first cleared",
                "second tag", "second resource", "second cleared"), log);
        assertTrue(first.closed);
        assertTrue(first.closeables.isEmpty());
        assertTrue(store.entries.isEmpty());
    }

    @Test
    public void systemChangesReachAddedFragmentsWhileReady() {
        ChildManager manager = new ChildManager();
        RecordingFragment added = new RecordingFragment();
        RecordingFragment notAdded = new RecordingFragment();
        // Only the fragment in the three-argument record receives callbacks, as the assertions at
        // the end show.
        manager.records.add(new FragmentRecord(1, added, 0));
        manager.records.add(new FragmentRecord(1, notAdded));
        Configuration config = new Configuration();

        // The second argument selects the kind of change: 0 is configuration, 1 is memory level, 2
        // is multi-window and 3 is picture-in-picture. For kind 1, level 40 adds nothing while
        // level 80 adds "lowMemory".
        new ConfigChangeConsumer(manager, 0).accept(config);
        new ConfigChangeConsumer(manager, 1).accept(40);
        new ConfigChangeConsumer(manager, 1).accept(80);
        new ConfigChangeConsumer(manager, 2).accept(new MultiModeInfo(true));
        new ConfigChangeConsumer(manager, 3).accept(new OverlayModeInfo(true));
        // Once the manager is not ready, the same level-80 call is dropped, so the list keeps
        // exactly four entries.
        manager.ready = false;
        new ConfigChangeConsumer(manager, 1).accept(80);

        assertEquals(Arrays.asList(config, "lowMemory", "multiWindow true", "pip true"), added.calls);
        assertTrue(notAdded.calls.isEmpty());
    }

    @Test
    public void expandedStateSurvivesAParcel() {
        ExpandedSavedState state = new ExpandedSavedState(View.BaseSavedState.EMPTY_STATE);
        state.expanded = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The parcel is rewound before reading, because reading starts at the current position,
        // which is the end of what was just written.
        parcel.setDataPosition(0);
        assertTrue(ExpandedSavedState.CREATOR.createFromParcel(parcel).expanded);
        parcel.recycle();
    }
}
