package unnamed;

/**
 * Listener2 that is also told a position as a long.
 */
public interface TimeListener extends Listener2 {
   void onPosition(long position);
}
