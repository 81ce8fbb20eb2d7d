package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Flutter engine stand-in: the engine's renderer (short name e). addIsDisplayingFlutterUiListener()
 * adds a listener of the displayed UI; displayFrame() is the engine drawing a frame.
 */
public class e {
    public final List<FlutterUiDisplayListener> listeners = new ArrayList<>();
    public boolean displaying;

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
