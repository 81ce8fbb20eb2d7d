/*
 * Holds a component's seven collaborators: four value providers, two data sources and a shared
 * handler. They are fixed at construction, and the class stores the references only, with no
 * checks.
 */
package unnamed;

/** A component's core state. */
public final class CoreState {
    public final ValueProvider inputProvider;
    public final ValueProvider outputProvider;
    public final ValueProvider configProvider;
    public final ValueProvider storeProvider;
    public final DataSource primarySource;
    public final DataSource fallbackSource;
    public final SharedHandler helper;

    /**
     * Several parameters share a type, so passing two ValueProvider or DataSource arguments in
     * swapped order still compiles but wires the fields wrongly.
     */
    public CoreState(ValueProvider inputProvider, ValueProvider outputProvider, ValueProvider configProvider, ValueProvider storeProvider, DataSource primarySource, DataSource fallbackSource, SharedHandler helper) {
        this.inputProvider = inputProvider;
        this.outputProvider = outputProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
        this.helper = helper;
    }
}
