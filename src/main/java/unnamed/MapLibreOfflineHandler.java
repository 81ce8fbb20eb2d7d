/*
 * Implements GlobalHostApi on top of MapLibre. It can copy a tiles database into mbgl-offline.db
 * in the app's files directory. Its two initialize entry points set up MapLibre before passing a
 * result wrapper to the caller's consumer. Context, asset lookup and messenger all come from the
 * bundle given to the constructor, and the messenger must not be null. Failures surface as
 * DetailedException codes or as an "error" reply through the wrapper.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.maplibre.android.MapLibre;

public final class MapLibreOfflineHandler implements GlobalHostApi {
  public final Context context;
  public final AssetLookupHolder assetLookup;
  public final MessengerWrapper messenger;
  /**
   * Set to true at construction and not changed in this class; it is volatile so that other
   * threads see the current value.
   */
  public volatile boolean ready;

  public MapLibreOfflineHandler(EngineBundle bundle) {
    this.context = bundle.context;
    this.assetLookup = (AssetLookupHolder) bundle.assets;
    this.messenger = new MessengerWrapper(Objects.requireNonNull(bundle.messenger));
    this.ready = true;
  }

  // Copies a tiles database (absolute file path or bundled asset) into MapLibre's offline database file.
  @Override
  public final void installOfflineTiles(String assetPath) throws IOException {

    // Makes sure the MapLibre instance exists for this context before the database file is
    // touched.
    MapLibre.getInstance(context);

    InputStream srcStream;
    try {
      // A leading slash marks an absolute file path. Any other string, such as "tiles.db", is
      // looked up as a bundled asset through the resolver's getAssetFilePath.
      if (kotlin.text.StringsKt.startsWith(assetPath, "/", false)) {
        srcStream = new FileInputStream(new File(assetPath));
      } else {
        srcStream = context.getAssets().open(((AssetPathResolver) assetLookup.resolver).getAssetFilePath(assetPath));
      }
    } catch (FileNotFoundException e) {
      throw new DetailedException("INVALID_ARGUMENT", "No offline tiles database at " + assetPath, null);
    }

    File offlineDb = new File(context.getFilesDir(), "mbgl-offline.db");

    try (InputStream src = srcStream) {
      // Opened without append, so any existing offline database is overwritten.
      try (FileOutputStream dst = new FileOutputStream(offlineDb)) {
        // Copies in 2048-byte chunks until the source is exhausted.
        kotlin.io.ByteStreamsKt.copyTo(src, dst, 2048);
      }
    } catch (IOException e) {
      Log.e("GlobalHostApi", "Could not install the offline tiles from " + assetPath, e);
      throw new DetailedException("OFFLINE_DATABASE_ERROR", "Could not install the offline tiles from " + assetPath + ": " + e.getMessage(), null);
    }
  }

  @Override
  public final void initialize(ResultConsumer result, ResultConsumer consumer) {

    // Pairs the caller's result with ListTask(6); initializeWithCallback differs only in using
    // ListTask(7).
    MethodChannelResultWrapper wrapper = new MethodChannelResultWrapper(result, new ListTask(6));

    try {
      MapLibre.getInstance(context);
      consumer.accept(wrapper);
    } catch (RuntimeException e) {
      wrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
    }
  }

  @Override
  public final void initializeWithCallback(ResultConsumer result, ResultConsumer consumer) {

    MethodChannelResultWrapper wrapper = new MethodChannelResultWrapper(result, new ListTask(7));

    try {
      MapLibre.getInstance(context);
      consumer.accept(wrapper);
    } catch (RuntimeException e) {
      wrapper.error("error", e.getMessage(), Log.getStackTraceString(e));
    }
  }

}
