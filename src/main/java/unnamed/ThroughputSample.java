/*
 * Records a fixed start time plus a mutable count, average, last time and total, all starting at
 * zero, for callers to update directly.
 */
package unnamed;

public final class ThroughputSample {
  public final long startTime;
  public int count;
  public float average;
  public long lastTime;
  public long total;

  public ThroughputSample(long startTime) {
    this.startTime = startTime;
    this.count = 0;
    this.average = 0.0f;
    this.lastTime = 0;
    this.total = 0;
  }
}
