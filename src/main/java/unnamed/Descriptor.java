package unnamed;

/** A descriptor. */
public class Descriptor {
}
