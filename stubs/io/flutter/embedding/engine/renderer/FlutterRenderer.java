package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Part of the Flutter engine stand-in: the renderer of an engine, over its native interface.
 * addIsDisplayingFlutterUiListener() adds a listener of the displayed UI; displayFrame() is the
 * engine drawing a frame.
 */
public class FlutterRenderer {
    public final FlutterJNI flutterJNI;
    public final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    public boolean displaying;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displaying) {
            listener.onFlutterUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    public void displayFrame() {
        displaying = true;
        for (FlutterUiDisplayListener listener : new ArrayList<>(listeners)) {
            listener.onFlutterUiDisplayed();
        }
    }
}
