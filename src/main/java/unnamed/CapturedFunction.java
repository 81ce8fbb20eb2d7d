/*
 * Holds three captured objects whose meaning depends on the method called: accept reads them as an
 * event source, info and data and forwards them to a receiver, while createEntries reads them as
 * parameters and two strings for building entries.
 */
package unnamed;

public final class CapturedFunction implements ValueConsumer, GroupEntryFactory {
  public final Object first;
  public final Object second;
  public final Object third;

  public CapturedFunction(Object first, Object second, Object third) {
    this.first = first; this.second = second; this.third = third;
  }

  @Override
  public void accept(Object obj) {
    EventSource source = (EventSource) first;
    EventInfo info = (EventInfo) second;
    EventData data = (EventData) third;
    EventReceiver receiver = (EventReceiver) obj;
    receiver.onEvent(source.id, info, data);
  }

  @Override
  public ItemCollection createEntries(int rendererIndex, ItemGroup group, int[] values) {
    Parameters parameters = (Parameters) first;
    java.lang.String secondText = (java.lang.String) second;
    java.lang.String thirdText = (java.lang.String) third;
    ItemListBuilder builder = ImmutableItemList.builder();
    int loopIdx = 0;
    // Builds one GroupEntry per index below group.length and reads values[loopIdx] for each, so
    // values must be at least that long; an empty group yields an empty list.
    while (loopIdx < group.length) {
      GroupEntry entry = new GroupEntry(rendererIndex, group, loopIdx, parameters, values[loopIdx], secondText, thirdText);
      builder.add(entry);
      loopIdx++;
    }
    return builder.build();
  }
}
