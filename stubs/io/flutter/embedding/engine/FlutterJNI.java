package io.flutter.embedding.engine;

/** Part of the Flutter engine stand-in: the engine's native interface; keeps what the app sets. */
public class FlutterJNI {
    public boolean semanticsEnabled;
    public boolean softwareRendering;

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }

    public boolean getIsSoftwareRenderingEnabled() {
        return softwareRendering;
    }
}
