package unnamed;

/** Receives a track's format, duration, sample data and sample metadata. */
public interface TrackSink extends TrackOutput {
  void setFormat(TrackFormat format);

  void setDuration(long durationUs);

  void sampleData(int length, ParsableByteArray data);
}
