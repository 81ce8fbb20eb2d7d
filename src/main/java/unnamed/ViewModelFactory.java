package unnamed;

/** Makes the view models of an owner. */
public interface ViewModelFactory {
}
