package unnamed;

/** One track of a group as a selection candidate, with its support and the preferred languages. */
public final class GroupEntry {
  public final int rendererIndex;
  public final ItemGroup group;
  public final int trackIndex;
  public final Parameters parameters;
  public final int support;
  public final String firstText;
  public final String secondText;

  public GroupEntry(int rendererIndex, ItemGroup group, int trackIndex, Parameters parameters, int support, String firstText, String secondText) {
    this.rendererIndex = rendererIndex;
    this.group = group;
    this.trackIndex = trackIndex;
    this.parameters = parameters;
    this.support = support;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
