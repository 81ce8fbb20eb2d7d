package unnamed;

/**
 * ProgressListener that is also told a position as a long.
 */
public interface TimeListener extends ProgressListener {
   void onPosition(long position);
}
