package unnamed;

/**
 * Kind 0 picks the earliest seek point across several sources. Kind 1 maps time through a sample
 * table. Kind 2 returns one fixed seek result.
 */
public class SeekMapImpl implements ns1 {

	public final Object source;

	public int kind;
	public final long startOffsetUs;

	public SeekMapImpl(long startOffsetUs, long durationUs) {
		this.kind = 2;
		this.startOffsetUs = startOffsetUs;
		// A zero durationUs reuses the shared ps1.c instead of a new point.
		ps1 seekPoint = durationUs == 0 ? ps1.c : new ps1(0L, durationUs);
		this.source = new ms1(seekPoint, seekPoint);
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
	public final boolean d() {
		// Only kinds 0 and 1 report true.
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
	public final ms1 e(long timeUs) {
		ps1 seekPoint;
		ps1 endPoint;
		ps1 nextPoint;
		switch (this.kind) {
			case 0: {
				hd holder = (hd) this.source;
				// Keeps the candidate with the smallest a.b, and on ties the earlier source wins.
				// holder.i must not be empty.
				ms1 best = holder.i[0].b(timeUs);
				for (int i = 1; i < holder.i.length; i++) {
					ms1 candidate = holder.i[i].b(timeUs);
					if (candidate.a.b < best.a.b) {
						best = candidate;
					}
				}
				return best;
			}
			case 1: {
				e90 metadata = (e90) this.source;
				metadata.k.getClass();
				FlacSeekTable querySeekLabel = metadata.k;
				long[] timePerSample = (long[]) querySeekLabel.l;
				long[] size = (long[]) querySeekLabel.m;
				// Scales timeUs by e per second. With e 44100 and timeUs 500000, this gives 22050
				// before the lookup.
				int index = ArrayUtil.f(timePerSample, ArrayUtil.k((metadata.e * timeUs) / 1000000, 0L, metadata.j - 1), false);
				// Index -1 falls back to sample 0 at offset 0, still shifted by startOffsetUs.
				long sample = index == -1 ? 0L : timePerSample[index];
				long offset = index == -1 ? 0L : size[index];
				long sampleTimeUs = (sample * 1000000) / metadata.e;
				ps1 samplePoint = new ps1(sampleTimeUs, offset + this.startOffsetUs);
				// An exact hit or the last entry gives a single point. Otherwise the result
				// brackets this entry and the next.
				if (sampleTimeUs == timeUs || index == timePerSample.length - 1) {
					return new ms1(samplePoint, samplePoint);
				}
				long nextSample = timePerSample[index + 1];
				long nextOffset = size[index + 1];
				long nextTimeUs = (1000000 * nextSample) / metadata.e;
				seekPoint = samplePoint;
				nextPoint = new ps1(nextTimeUs, this.startOffsetUs + nextOffset);
				endPoint = nextPoint;
				return new ms1(seekPoint, endPoint);
			}
			default: {
				return (ms1) this.source;
			}
		}
	}

	@Override
	public final long g() {
		switch (this.kind) {
			case 0:
				return startOffsetUs;
			case 1:
				return ((e90) this.source).b();
			default:
				return startOffsetUs;
		}
	}
}
