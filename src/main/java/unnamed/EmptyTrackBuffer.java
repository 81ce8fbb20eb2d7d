package unnamed;

import java.util.List;

/** A {@link BaseTrackBuffer} whose methods do nothing and return zero or null. */
public final class EmptyTrackBuffer extends BaseTrackBuffer {

  @Override
  public final void skipSamples(
      long timeUs, long playbackPositionUs, long nextLoadPositionUs,
      List queue, ChunkIterator[] output) {}

  @Override
  public final int getTrackCount() {
    return 0;
  }

  @Override
  public final int getFlags() {
    return 0;
  }

  /**
   * All overridden methods are no-ops returning zero or null.
   */
  public EmptyTrackBuffer(Renderer client, int[] rendererIndex) {
    super(client, rendererIndex);
  }

  @Override
  public final Object getPayload() {
    return null;
  }
}
