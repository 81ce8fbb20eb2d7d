package unnamed;

import android.graphics.ImageDecoder;

/** An implementation of {@link ImageDecoder.OnPartialImageListener} that always returns false. */
public final class IgnoringPartialImageListener implements ImageDecoder.OnPartialImageListener {

  @Override
  public final boolean onPartialImage(ImageDecoder.DecodeException e) {
    // Returning false makes decoding of an incomplete image fail with the exception instead of
    // showing a partial image.
    return false;
  }
}
