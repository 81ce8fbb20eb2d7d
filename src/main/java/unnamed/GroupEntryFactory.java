package unnamed;

/** Makes the entries of one track group. */
public interface GroupEntryFactory {
  ItemCollection createEntries(int rendererIndex, ItemGroup group, int[] support);
}
