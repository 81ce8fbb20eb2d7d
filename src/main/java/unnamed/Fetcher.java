package unnamed;

import java.io.IOException;

/** Loads the data of a resource id. */
public interface Fetcher {
  Object loadData(int resId) throws IOException;
}
