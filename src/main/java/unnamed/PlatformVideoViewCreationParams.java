/*
 * Value object carrying the player id used to create a platform video view. Equality, hashing and
 * toString are all based on that single long.
 */
package unnamed;

public final class PlatformVideoViewCreationParams {
  public final long playerId;

  public PlatformVideoViewCreationParams(long playerId) {
    this.playerId = playerId;
  }
  @Override
  public final boolean equals(Object object) {
    // Requires the exact class, which the final modifier makes equivalent to instanceof; null is
    // never equal.
    if (object == null || !object.getClass().equals(PlatformVideoViewCreationParams.class)) {
      return false;
    } else if (this == object) {
      return true;
    } else {
      PlatformVideoViewCreationParams other = (PlatformVideoViewCreationParams) object;
      return (ParcelUtils.areEqual(this.playerId, other.playerId));
    }
  }

  @Override
  public final int hashCode() {
    // Starts from the class object's hash and folds in the id's hash with a factor of 31, matching
    // what equals compares.
    int result = PlatformVideoViewCreationParams.class.hashCode();
    result = result * 31 + ParcelUtils.hashOf(playerId);
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder output = new StringBuilder("PlatformVideoViewCreationParams(");
    output.append("playerId=");
    output.append(playerId);
    output.append(")");
    return output.toString();
  }
}
