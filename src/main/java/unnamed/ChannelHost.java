package unnamed;

/** What a map message handler is built on: the map controller (ResultBridge). */
public interface ChannelHost {
}
