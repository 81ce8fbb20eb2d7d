/*
 * Callback set for starting, stopping and attaching to a FlutterRenderer.
 */
package unnamed;

public interface RendererCallbacks {
   void start();

   void stop();

   void attach(io.flutter.embedding.engine.renderer.FlutterRenderer renderer);
}
