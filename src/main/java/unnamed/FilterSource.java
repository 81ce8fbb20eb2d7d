package unnamed;

/**
 * Builds the filter that a layer takes (TaskDispatcher kind 23).
 */
public interface FilterSource {
    Object buildFilter();
}
