package unnamed;

/** What a stream's header packets give: the track format and, if any, the stream's own seeker. */
public final class SetupData {
  public TrackFormat format;
  public PageSeeker seeker;
}
