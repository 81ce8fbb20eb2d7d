package unnamed;

/** Receives an extractor's tracks and seek map. */
public interface ParserOutput extends ExtractorOutput {
  TrackSink track(int id, int type);

  void endTracks();

  void seekMap(SeekIndex seekMap);
}
