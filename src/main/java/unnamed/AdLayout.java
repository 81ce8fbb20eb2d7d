package unnamed;

/** Ad groups of a period; NONE has none. */
public final class AdLayout {
  public static final AdLayout NONE = new AdLayout(0);

  public final int adGroupCount;

  public AdLayout(int adGroupCount) {
    this.adGroupCount = adGroupCount;
  }
}
