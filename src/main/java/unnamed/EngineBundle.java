/*
 * Groups a context, an engine binding, a messenger, a Flutter renderer, a texture store and a
 * shared registry into one object with final fields, so they can be passed together. The
 * constructor stores each argument as given, without null checks.
 */
package unnamed;

import android.content.Context;

public final class EngineBundle {
  public final Context context;
  public final EngineBinding binding;
  public final MessengerHolder messenger;
  public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
  public final TextureStore textureRegistry;
  public final SharedRegistry assets;

  public EngineBundle(
      Context context,
      EngineBinding binding,
      MessengerHolder messenger,
      io.flutter.embedding.engine.renderer.FlutterRenderer renderer,
      TextureStore textureRegistry,
      SharedRegistry assets) {
    this.context = context;
    this.binding = binding;
    this.messenger = messenger;
    this.renderer = renderer;
    this.textureRegistry = textureRegistry;
    this.assets = assets;
  }
}
