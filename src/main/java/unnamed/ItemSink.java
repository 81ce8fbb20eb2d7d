package unnamed;

/** Takes the items a parser produces. */
public interface ItemSink {
  void accept(Object item);
}
