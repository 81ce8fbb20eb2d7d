/*
 * Immutable pair of playback and buffer positions held as longs, with value equality, a matching
 * hash and a readable toString.
 */
package unnamed;

public final class PlaybackState {
  public final long bufferPosition;
  public final long playPosition;

  /**
   * The constructor takes playPosition first, the reverse of the field declaration order, so
   * callers pass (play, buffer).
   */
  public PlaybackState(long playPosition, long bufferPosition) {
    this.playPosition = playPosition;
    this.bufferPosition = bufferPosition;
  }

  @Override
  public final boolean equals(Object object) {
    if (object != null && object.getClass().equals(PlaybackState.class)) {
      if (this != object) {
        PlaybackState other = (PlaybackState) object;
        // Both positions must match via ParcelUtils.areEqual. An object of another class is never
        // equal, and the same instance is equal without field checks.
        if (!ParcelUtils.areEqual(this.playPosition, other.playPosition)
            || !ParcelUtils.areEqual(this.bufferPosition, other.bufferPosition)) {
          return false;
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Starts from the class hash, then adds the play position and then the buffer position,
    // multiplying by 31 between steps.
    return ((PlaybackState.class.hashCode() * 31
                + ParcelUtils.hashOf(this.playPosition))
            * 31)
        + ParcelUtils.hashOf(this.bufferPosition);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PlaybackState(playPosition=");
    builder.append(this.playPosition);
    builder.append(", bufferPosition=");
    builder.append(this.bufferPosition);
    builder.append(")");
    return builder.toString();
  }
}
