package unnamed;

/** Gives the factory and the creation extras of its view models. */
public interface FactoryOwner {
    ViewModelFactory getDefaultViewModelProviderFactory();

    CreationExtras getDefaultViewModelCreationExtras();
}
