/*
 * Shared read state for extractors whose subclasses supply readHeader and readSample over
 * ParsableByteArray input.
 */
package unnamed;

public abstract class StreamExtractor {
   public TrackOutput dataSource;
   public ExtractorOutput extractorOutput;
   public boolean loaded;
   public final PacketBuffer buffer = new PacketBuffer(1);
   public long timeUs;
   public long pendingSeekUs;
   public int readState;
   public boolean endOfStream;
   public SetupData sampleHolder = new SetupData();
   public long lastSampleUs;
   public long startPosition;
   public OggSeeker seekMap;
   public int readIndex;

   public void setTimeUs(long timeUs) {
      this.timeUs = timeUs;
   }

   /**
    * A full reset also replaces the setup data, zeroes startPosition and sets readState 0; a
    * partial one only sets readState 1. Both set pendingSeekUs to -1 and timeUs to 0.
    */
   public void reset(boolean full) {
      if(full) {
         this.sampleHolder = new SetupData();
         this.startPosition = 0L;
         this.readState = 0;
      } else {
         this.readState = 1;
      }
      this.pendingSeekUs = -1L;
      this.timeUs = 0L;
   }

   public abstract long readHeader(ParsableByteArray input);

   public abstract boolean readSample(ParsableByteArray input, long position, SetupData holder) throws ParserException;

}
