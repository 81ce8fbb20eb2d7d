package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import androidx.window.extensions.WindowExtensions;
import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.sidecar.SidecarProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatFoldableTest {
    /** A device's layout component that reports the layouts a test emits. */
    public static final class FakeComponent implements WindowLayoutComponent {
        public final List<Consumer<WindowLayoutInfo>> listeners = new ArrayList<>();

        @Override
        public void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer) {
            listeners.add(consumer);
        }

        @Override
        public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
            listeners.remove(consumer);
        }
    }

    private static void installExtensions(int vendorLevel, WindowLayoutComponent component) {
        WindowExtensionsProvider.extensions = new WindowExtensions() {
            @Override
            public int getVendorApiLevel() {
                return vendorLevel;
            }

            @Override
            public WindowLayoutComponent getWindowLayoutComponent() {
                return component;
            }
        };
    }

    @After
    public void removeExtensions() {
        WindowExtensionsProvider.extensions = null;
        SidecarProvider.apiVersion = null;
        SidecarProvider.impl = null;
        ExtensionHolder.instance = null;
    }

    @Test
    public void factoryPicksTheProviderByVendorLevel() {
        assertNull(WindowLayoutFactory.windowLayoutFactory.create());
        FakeComponent component = new FakeComponent();
        installExtensions(3, component);
        assertEquals(V3Provider.class, WindowLayoutFactory.windowLayoutFactory.create().getClass());
        installExtensions(1, component);
        assertEquals(V2Provider.class, WindowLayoutFactory.windowLayoutFactory.create().getClass());
        installExtensions(0, component);
        assertEquals(V1Provider.class, WindowLayoutFactory.windowLayoutFactory.create().getClass());
        installExtensions(3, null);
        assertNull(WindowLayoutFactory.windowLayoutFactory.create());
    }

    @Test
    public void foldChangesReachTheFlutterView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        for (int level : new int[] {1, 2}) {
            FakeComponent component = new FakeComponent();
            installExtensions(level, component);
            ExtensionBridge bridge = new ExtensionBridge((ExtensionAdapter) WindowLayoutFactory.windowLayoutFactory.create());
            FlutterHostView view = new FlutterHostView(activity, new FlutterEngine(new FlutterJNI()));
            DispatchingConsumer consumer = new DispatchingConsumer(0, view);
            bridge.addWindowLayoutInfoListener(activity, Runnable::run, consumer);

            List<Rect> hinge = Collections.singletonList(new Rect(0, 1000, 1080, 1040));
            component.listeners.get(0).accept(new WindowLayoutInfo(hinge));
            assertEquals(hinge, view.displayFeatures.displayFeatures);
            bridge.removeWindowLayoutInfoListener(consumer);
            assertTrue(component.listeners.isEmpty());
        }
    }

    @Test
    public void withoutExtensionsTheAttachedViewGetsAnEmptyLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FlutterHostView view = new FlutterHostView(activity, new FlutterEngine(new FlutterJNI()));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.windowInfoRepo.adapter instanceof ExtensionHolder);
        assertSame(WindowLayoutState.EMPTY, view.displayFeatures);
    }

    @Test
    public void sidecarIsUsedFromVersion010() {
        SidecarProvider.impl = new Object();
        SidecarProvider.apiVersion = "0.1.0";
        ExtensionHolder holder = (ExtensionHolder) Provider.obtainBridge(RuntimeEnvironment.getApplication()).adapter;
        assertNotNull(holder.compat);
        ExtensionHolder.instance = null;
        SidecarProvider.apiVersion = "0.0.9";
        assertNull(((ExtensionHolder) Provider.obtainBridge(RuntimeEnvironment.getApplication()).adapter).compat);
    }

    @Test
    public void versionsParseAndCompareByNumber() {
        assertNull(ExtensionVersions.parse(""));
        assertNull(ExtensionVersions.parse("1.0"));
        SemanticVersion beta = ExtensionVersions.parse("0.1.0-beta");
        assertEquals(SemanticVersion.VERSION_0_1_0, beta);
        assertEquals("0.1.0-beta", beta.toString());
        assertTrue(ExtensionVersions.parse("1.2.0").compareTo(ExtensionVersions.parse("1.10.0")) < 0);
        assertTrue(ExtensionVersions.parse("0.0.9").compareTo(SemanticVersion.VERSION_0_1_0) < 0);
    }
}
