package unnamed;

/** The packet reader of a stream reader. */
public final class PacketBuffer extends PacketReader {
  public final int kind;

  public PacketBuffer(int kind) {
    this.kind = kind;
  }
}
