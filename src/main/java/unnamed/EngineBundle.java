package unnamed;

import android.content.Context;

public final class EngineBundle {
  public final Context context;
  public final EngineBinding settings;
  public final MessengerHolder messenger;
  /**
   * Holds the collaborators handed to the engine; references are stored exactly as they are
   * passed.
   */
  public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
  public final TextureStore textureRegistry;
  public final SharedRegistry lifecycle;

  public EngineBundle(
      Context context,
      EngineBinding settings,
      MessengerHolder messenger,
      io.flutter.embedding.engine.renderer.FlutterRenderer renderer,
      TextureStore textureRegistry,
      SharedRegistry lifecycle) {
    this.context = context;
    this.settings = settings;
    this.messenger = messenger;
    this.renderer = renderer;
    this.textureRegistry = textureRegistry;
    this.lifecycle = lifecycle;
  }
}
