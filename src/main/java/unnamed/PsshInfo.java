/*
 * Groups a UUID, a byte array and a FormatInfo array as final fields, storing the references as
 * given.
 */
package unnamed;

import java.util.UUID;

public final class PsshInfo {

  public final UUID uuid;
  public final byte[] data;
  public final FormatInfo[] formats;

  public PsshInfo(UUID uuid, byte[] data, FormatInfo[] formats) {
    this.uuid = uuid;
    this.data = data;
    this.formats = formats;
  }
}
