package unnamed;

/** Queue of longs in a power-of-two ring; tail is the last written slot. */
public final class LongRingBuffer {
  public int head;
  public int tail = -1;
  public int size;
  public int capacityMask = 15;
  public Object elements = new long[16];

  public long element() {
    if (size == 0) throw new java.util.NoSuchElementException();
    return ((long[]) elements)[head];
  }

  public long remove() {
    long value = element();
    head = (head + 1) & capacityMask;
    size--;
    return value;
  }
}
