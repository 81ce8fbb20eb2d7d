package unnamed;

/** A group of tracks of the same content. */
public final class ItemGroup {
  public final TrackFormat[] formats;
  public final int length;

  public ItemGroup(TrackFormat... formats) {
    this.formats = formats;
    this.length = formats.length;
  }
}
