package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Represents a permutation of items that can be grown by adding new items to the permuted
 * sequence.
 */
public final class Permutation {

  /**
   * The permutation, after mapping to the unshuffled order. Each element in {@code mapping} is the
   * original index of the item appearing after permutation.
   */
  public final int[] mapping;

  /** Inverse of {@link #mapping}, storing the positions of each item after permutation. */
  public final int[] inverse;

  /** Pseudo random generator for permutation. */
  public final Random random;

  /** Creates an empty permutation. */
  public Permutation() {
    this(new Random());
  }

  /**
   * Creates an empty permutation.
   *
   * @param random The pseudo random generator used for permutation.
   */
  public Permutation(Random random) {
    this(new int[0], random);
  }

  /**
   * Each entry must lie in 0 to length-1, or building the inverse throws; the array is stored as
   * given, not copied.
   */
  public Permutation(int[] mapping, Random random) {
    this.mapping = mapping;
    this.random = random;

    // Create the inverse permutation.
    inverse = new int[mapping.length];
    for (int i = 0; i < mapping.length; i++) {
      inverse[mapping[i]] = i;
    }
  }

  /** Returns the new permutation, after adding {@code count} additional items at the end. */
  public final Permutation withRandomInserts(int count) {
    // A negative count throws NegativeArraySizeException here; zero yields the same order under a
    // new generator.
    int[] insertionPoints = new int[count];
    int[] shuffledIndicesPosition = new int[count];

    // Randomly decide the insertion points for the new items in the current permuted order, and
    // shuffle the order that the new items will be inserted into the new mapping.
    for (int i = 0; i < count; i++) {
      // An insertion point is a gap in the old order, from 0 to mapping.length inclusive, so a new
      // item may land after the last one.
      insertionPoints[i] = random.nextInt(mapping.length + 1);
      // Inside-out Fisher-Yates shuffle: shuffledIndicesPosition ends as a random ordering of 0 to
      // count-1.
      int swapIndex = random.nextInt(i + 1);
      shuffledIndicesPosition[i] = shuffledIndicesPosition[swapIndex];
      shuffledIndicesPosition[swapIndex] = i;
    }
    // Sort the insertion points.
    Arrays.sort(insertionPoints);

    int[] newMapping = new int[mapping.length + count];
    int index = 0;
    int newItemIndex = 0;
    // Traverse the old indices, and insert new indices at the given insertion points.
    for (int i = 0; i < newMapping.length; i++) {
      // Sorted points let equal values place several new items in the same gap before the old item
      // at that index is copied.
      if (newItemIndex >= count || index != insertionPoints[newItemIndex]) {
        newMapping[i] = mapping[index];
        // Offset entries at or after the insertion index (the end) by the number of insertions;
        // new items take indices length to length+count-1, so old ones keep theirs.
        if (newMapping[i] >= mapping.length) {
          newMapping[i] += count;
        }
        index++;
      } else {
        // We've reached an insertion point, insert a new item.
        int newItem = newItemIndex;
        newMapping[i] = mapping.length + shuffledIndicesPosition[newItem];
        newItemIndex++;
      }
    }
    // The child generator is seeded from this one, so a fixed starting seed reproduces the same
    // chain of permutations.
    return new Permutation(newMapping, new Random(random.nextLong()));
  }
}
