/*
 * Reads a raw resource fully into memory. loadData copies the stream in 8 KB chunks into a growing
 * buffer and returns the whole array, and try-with-resources closes the stream even when a read
 * fails.
 */
package unnamed;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

/** Loads a raw resource's bytes. */
public final class ByteFetcher implements Fetcher {
  public final Context context;
  public final int kind;

  public ByteFetcher(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }

  @Override
  public Object loadData(int resId) throws IOException {
    try (InputStream in = context.getResources().openRawResource(resId)) {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // read returns -1 only at the end of the stream, so the loop stops there.
      for (int n; (n = in.read(buffer)) >= 0; ) out.write(buffer, 0, n);
      return out.toByteArray();
    }
  }
}
