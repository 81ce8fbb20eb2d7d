package unnamed;

/** Item sink that forwards by kind; 29 adds each item to a list builder. */
public final class ForwardingConsumer implements ItemSink {
  public final int kind;
  public final Object target;

  public ForwardingConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object item) {
    if (kind == 29) ((ItemListBuilder) target).add(item);
  }
}
