package unnamed;

/** Loads a model by converting it with the converter. */
public final class ConvertingLoader implements ModelLoader {
    public final int kind;
    public final DataConverter converter;

    public ConvertingLoader(int kind, DataConverter converter) {
        this.kind = kind;
        this.converter = converter;
    }
}
