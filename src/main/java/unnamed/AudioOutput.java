package unnamed;

/** An audio sink the player writes to. */
public interface AudioOutput {
  /** Told when an offloaded track's buffer empties (wants data) or is full. */
  interface Listener {
    default void onOffloadBufferEmptying() {}

    default void onOffloadBufferFull() {}
  }
}
