/*
 * One static ConcurrentHashMap shared by every user of the class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {
  public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
