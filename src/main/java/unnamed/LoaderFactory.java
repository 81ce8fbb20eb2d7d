package unnamed;

/** Builds the image loader's model loader. */
public interface LoaderFactory {
    ModelLoader build(ChannelFactory factory);
}
