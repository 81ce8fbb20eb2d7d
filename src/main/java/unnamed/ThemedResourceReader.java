package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Reads resource data for a theme and a resource id.
 *
 * @param <D> The type of the resulting resource data.
 */
public interface ThemedResourceReader<D> {

  /** Returns the class of the resource data that this reader produces. */
  Class<D> getDataClass();

  /**
   * Returns the data for id, resolved against the given theme.
   */
  D load(Resources.Theme theme, Resources resource, int id);

  /**
   * Writes the given data back; a failure surfaces as IOException.
   */
  void save(D resourceToSave) throws IOException;
}
