package unnamed;

/** The creation extras keys of the owners and default arguments. */
public final class ExtrasKeys {
    public static final String REGISTRY_OWNER = "savedStateRegistryOwner";
    public static final String STORE_OWNER = "viewModelStoreOwner";
    public static final String DEFAULT_ARGS = "defaultArgs";

    private ExtrasKeys() {
    }
}
