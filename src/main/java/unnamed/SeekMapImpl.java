/*
 * Implements SeekPositionMap in three modes chosen by kind. Kind 0 asks several AVI streams and
 * keeps the answer with the lowest first position. Kind 1 searches a FLAC seek table and returns
 * the points that bracket the target time. Any other kind is not seekable and returns one fixed
 * pair. startOffsetUs holds the duration for kinds 0 and 2, but for kind 1 it is added to
 * seek-table offsets.
 */
package unnamed;

public class SeekMapImpl implements SeekPositionMap {

	public final Object source;

	public int kind;
	public final long startOffsetUs;

	public SeekMapImpl(long durationUs, long startPosition) {
		// The two-argument constructor always builds kind 2 and stores durationUs in
		// startOffsetUs.
		this.kind = 2;
		this.startOffsetUs = durationUs;
		// A zero startPosition reuses the shared SeekPosition.START instead of a new point.
		SeekPosition seekPoint = startPosition == 0 ? SeekPosition.START : new SeekPosition(0L, startPosition);
		this.source = new SeekPositions(seekPoint, seekPoint);
	}

	public SeekMapImpl(long durationUs) {
		this(durationUs, 0L);
	}

	public SeekMapImpl(Object obj, long startOffsetUs, int kind) {
		this.kind = kind;
		this.source = obj;
		this.startOffsetUs = startOffsetUs;
	}

	@Override
	public final boolean isSeekable() {
		switch (this.kind) {
			case 0:
				return true;
			case 1:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final SeekPositions getSeekPositions(long timeUs) {
		switch (this.kind) {
			case 0: {
				AviStreams holder = (AviStreams) this.source;
				// Keeps the candidate with the smallest first.position, and on ties the earlier source
				// wins. holder.streams must not be empty.
				SeekPositions best = holder.streams[0].getSeekPositions(timeUs);
				for (int i = 1; i < holder.streams.length; i++) {
					SeekPositions candidate = holder.streams[i].getSeekPositions(timeUs);
					if (candidate.first.position < best.first.position) {
						best = candidate;
					}
				}
				return best;
			}
			case 1: {
				FlacStreamMetadata metadata = (FlacStreamMetadata) this.source;
				metadata.seekTable.getClass();
				FlacSeekTable seekTable = metadata.seekTable;
				long[] sampleNumbers = seekTable.pointSampleNumbers;
				long[] offsets = seekTable.pointOffsets;
				// Scales timeUs by sampleRate per second. With sampleRate 44100 and timeUs 500000, this
				// gives 22050 before the lookup.
				int index = ArrayUtil.inclusiveFloorIndex(sampleNumbers, ArrayUtil.clamp((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1), false);
				// An index of -1 falls back to sample 0 at offset 0.
				long sample = index == -1 ? 0L : sampleNumbers[index];
				long offset = index == -1 ? 0L : offsets[index];
				// With sampleRate 44100 and a point at sample 22050, sampleTimeUs is 22050 *
				// 1000000 / 44100 = 500000.
				long sampleTimeUs = (sample * 1000000) / metadata.sampleRate;
				SeekPosition samplePoint = new SeekPosition(sampleTimeUs, offset + this.startOffsetUs);
				// An exact hit or the last table point returns a single point. Otherwise the next
				// table point bounds the seek from above.
				if (sampleTimeUs == timeUs || index == sampleNumbers.length - 1) {
					return new SeekPositions(samplePoint, samplePoint);
				}
				// When index is -1, this reads the first table entry.
				long nextSample = sampleNumbers[index + 1];
				long nextOffset = offsets[index + 1];
				long nextTimeUs = (1000000 * nextSample) / metadata.sampleRate;
				SeekPosition nextPoint = new SeekPosition(nextTimeUs, this.startOffsetUs + nextOffset);
				return new SeekPositions(samplePoint, nextPoint);
			}
			default: {
				// Kinds other than 0 and 1 return the stored pair whatever timeUs is.
				return (SeekPositions) this.source;
			}
		}
	}

	@Override
	public final long getDurationUs() {
		switch (this.kind) {
			case 0:
				return startOffsetUs;
			case 1:
				// Kind 1 takes its duration from the stream metadata instead of the stored field.
				return ((FlacStreamMetadata) this.source).getDurationUs();
			default:
				return startOffsetUs;
		}
	}
}
