/*
 * Keeps weighted samples in arrival order and trims the oldest weight so the total never exceeds
 * maxWeight. Queries sort by value and walk the cumulative weight up to the requested fraction;
 * sortedByValue records which order the list is in, so each re-sort happens only when needed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** Weighted percentile over the most recent samples, kept to a maximum total weight. */
public final class SlidingPercentile {
  private static final class Sample {
    int index;
    int weight;
    float value;
  }

  public final int maxWeight;
  private final ArrayList<Sample> samples = new ArrayList<>();
  private int nextSampleIndex;
  private int totalWeight;
  private boolean sortedByValue;

  public SlidingPercentile(int maxWeight) {
    this.maxWeight = maxWeight;
  }

  public void addSample(float value, int weight) {
    // The trim below needs arrival order so that it removes the oldest sample; the list is
    // re-sorted by index only after a query left it sorted by value.
    if (sortedByValue) {
      Collections.sort(samples, (a, b) -> Integer.compare(a.index, b.index));
      sortedByValue = false;
    }
    Sample sample = new Sample();
    sample.index = nextSampleIndex++;
    sample.weight = weight;
    sample.value = value;
    samples.add(sample);
    totalWeight += weight;
    // Oldest samples go first until the weight fits again.
    while (totalWeight > maxWeight) {
      int excess = totalWeight - maxWeight;
      Sample oldest = samples.get(0);
      if (oldest.weight <= excess) {
        totalWeight -= oldest.weight;
        samples.remove(0);
      } else {
        // The oldest sample is only partly dropped: with maxWeight 10, total 12 and oldest weight
        // 5, the excess is 2, so it keeps weight 3 and the total becomes 10.
        oldest.weight -= excess;
        totalWeight -= excess;
      }
    }
  }

  /** The weighted median; NaN without samples. */
  public float getEstimate() {
    return getPercentile(0.5f);
  }

  public float getPercentile(float percentile) {
    if (!sortedByValue) {
      Collections.sort(samples, (a, b) -> Float.compare(a.value, b.value));
      sortedByValue = true;
    }
    float desiredWeight = percentile * totalWeight;
    int accumulated = 0;
    for (Sample sample : samples) {
      accumulated += sample.weight;
      if (accumulated >= desiredWeight) return sample.value;
    }
    return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
  }
}
