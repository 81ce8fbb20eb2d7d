package unnamed;

/** Something that loads media and asks to continue. */
public interface LoadingUnit {
}
