/*
 * Represents a version as major, minor and patch numbers plus a pre-release label. Ordering uses a
 * lazily computed BigInteger equal to major×10^9 + minor×10^6 + patch×1000. equals and hashCode
 * look only at the three numbers. The label therefore never affects comparison or equality and
 * appears only in toString.
 */
package unnamed;

import java.math.BigInteger;

/** Utility class for building and comparing semantic versions. */
public final class SemanticVersion implements Comparable<SemanticVersion> {

  public static final SemanticVersion VERSION_0_1_0;

  static {
    new SemanticVersion(0, 0, 0, "");
    VERSION_0_1_0 = new SemanticVersion(0, 1, 0, "");
    new SemanticVersion(1, 0, 0, "");
  }

  public final LazyValue numericValue;

  public final int major;

  public final int minor;
  public final int patch;
  public final String preRelease;

  public SemanticVersion(int major, int minor, int patch, String preRelease) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
    // Computed on first use. For example, 1.2.3 gives 1,000,000,000 + 2,000,000 + 3,000 =
    // 1,002,003,000.
    this.numericValue =
        new LazyValue(
            () ->
                (new BigInteger(String.valueOf(major))
                        .multiply(new BigInteger("1000000000")))
                    .add(
                        new BigInteger(String.valueOf(minor))
                            .multiply(new BigInteger("1000000")))
                    .add(
                        new BigInteger(String.valueOf(patch))
                            .multiply(new BigInteger("1000"))));
  }

  @Override
  public final int compareTo(SemanticVersion o) {
    // Compares the computed values, so 0.10.0 (10,000,000) sorts after 0.9.5 (9,005,000).
    return ((BigInteger) this.numericValue.getValue())
        .compareTo((BigInteger) o.numericValue.getValue());
  }

  @Override
  public final boolean equals(final Object other) {
    // instanceof also returns false for null.
    if (!(other instanceof SemanticVersion)) return false;

    SemanticVersion that = (SemanticVersion) other;
    return this.major == that.major && this.minor == that.minor && this.patch == that.patch;
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = 31 * result + major;
    result = 31 * result + minor;
    result = 31 * result + patch;
    return result;
  }

  @Override
  public final String toString() {
    // For example, 1.2.3 with the label "rc1" prints 1.2.3-rc1. A label that TextUtil.isBlank
    // accepts prints just 1.2.3.
    String preRelease = !TextUtil.isBlank(this.preRelease) ? ("-" + this.preRelease) : "";
    return major + "." + minor + "." + patch + preRelease;
  }
}
