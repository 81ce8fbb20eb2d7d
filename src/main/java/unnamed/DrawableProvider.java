package unnamed;

/** Loads its data in the background and reports to the callback. */
public interface DrawableProvider {
  void initializeAsync(ResultCallback resultCallback);
}
