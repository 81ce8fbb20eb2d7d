package unnamed;

/** A media format as far as its MIME type. */
public class ImageRequest {
  public String mimeType;
}
