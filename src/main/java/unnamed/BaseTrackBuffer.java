package unnamed;

import java.util.List;

/** A track selection of a group: the renderer and the selected track indices. */
public abstract class BaseTrackBuffer {
  public final Renderer group;
  public final int[] tracks;

  public BaseTrackBuffer(Renderer group, int[] tracks) {
    this.group = group;
    this.tracks = tracks;
  }

  public abstract void skipSamples(long timeUs, long playbackPositionUs, long nextLoadPositionUs, List queue, ChunkIterator[] output);

  public abstract int getTrackCount();

  public abstract int getFlags();

  public abstract Object getPayload();
}
