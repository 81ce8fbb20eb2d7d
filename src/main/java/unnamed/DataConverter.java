package unnamed;

/** Converts a model into the image loader's data. */
public class DataConverter {
}
