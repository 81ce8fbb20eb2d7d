package unnamed;

/** Where an {@link ItemHolder}'s items come from. */
public interface ItemSource {
}
