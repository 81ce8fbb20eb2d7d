package unnamed;

/** Bytes parsed from a position: a data, b position, c limit. */
public final class jd1 {
  public byte[] a;
  public int b;
  public int c;

  public jd1() {
    this.a = new byte[0];
  }

  public jd1(byte[] data) {
    this.a = data;
    this.c = data.length;
  }

  /** Bytes left. */
  public int a() {
    return c - b;
  }

  /** Skips count bytes. */
  public void N(int count) {
    b += count;
  }

  /** Reads an unsigned byte. */
  public int z() {
    return a[b++] & 0xFF;
  }
}
