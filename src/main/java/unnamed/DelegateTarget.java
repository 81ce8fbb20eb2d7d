package unnamed;

/** What a {@link DelegateHolder} hands its calls to. */
public interface DelegateTarget {
}
