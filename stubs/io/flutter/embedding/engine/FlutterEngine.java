package io.flutter.embedding.engine;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/** Part of the Flutter engine stand-in: an engine with its renderer. */
public class FlutterEngine {
    public final FlutterRenderer renderer;

    public FlutterEngine(FlutterJNI flutterJNI) {
        this.renderer = new FlutterRenderer(flutterJNI);
    }
}
