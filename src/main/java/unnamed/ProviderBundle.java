package unnamed;

/** The providers and sources that a component's core state is made of. */
public class ProviderBundle {
    public Object inputProvider;
    public Object outputProvider;
    public Object configProvider;
    public Object storeProvider;
    public Object primarySource;
    public Object fallbackSource;
    public Object helper;
}
