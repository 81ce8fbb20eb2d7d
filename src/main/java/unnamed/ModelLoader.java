package unnamed;

/** The image loader's loader of one model type. */
public interface ModelLoader {
}
