/*
 * Immutable latitude/longitude pair with value equality, a hash built from both coordinates, and a
 * readable toString.
 */
package unnamed;

public final class PgLatLng {
   public final double latitude;
   public final double longitude;

   public PgLatLng(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality needs exactly this class. The same instance is equal at once, and otherwise both
      // coordinates are compared through NumberUtils.areEqual.
      if (other != null && other.getClass().equals(PgLatLng.class)) {
         if (this != other) {
            PgLatLng that = (PgLatLng)other;
            if (!NumberUtils.areEqual(this.latitude, that.latitude) || !NumberUtils.areEqual(this.longitude, that.longitude)) {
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
      // The hash is (classHash * 31 + hash(latitude)) * 31 + hash(longitude), built from the same
      // two fields that equals compares.
      int hash = PgLatLng.class.hashCode() * 31;
      hash = (NumberUtils.hashOf(this.latitude) + hash) * 31;
      return NumberUtils.hashOf(this.longitude) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PgLatLng(latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(')');
      return builder.toString();
   }
}
