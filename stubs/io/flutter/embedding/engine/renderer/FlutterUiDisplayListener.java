package io.flutter.embedding.engine.renderer;

/** Part of the Flutter engine stand-in: told when the renderer shows Flutter's UI. */
public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
