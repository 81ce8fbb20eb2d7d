package unnamed;

/** Shows the render surface once its first frame is drawn. */
public interface ResizeHelper {
}
