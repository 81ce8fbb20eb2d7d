package unnamed;

/** Where a descriptor is made from. */
public interface DescriptorSource {
}
