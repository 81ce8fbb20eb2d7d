/*
 * Three streaming formats, each with a fixed integer type id from 0 to 2, plus a shared Companion
 * object.
 */
package unnamed;

public enum StreamingFormat {
   DASH(0),
   HLS(1),
   SS(2);

   public static final BoundedCache Companion;
   public final int typeId;

   static {
      Companion = new BoundedCache(22);
   }

   private StreamingFormat(int typeId) {
      this.typeId = typeId;
   }

}
