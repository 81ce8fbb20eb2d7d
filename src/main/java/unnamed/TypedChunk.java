package unnamed;

/** A chunk of a RIFF container, with its four-character type. */
public interface TypedChunk {
  int getType();
}
