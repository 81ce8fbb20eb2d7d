package unnamed;

/** Initial bitrate estimates by network type. */
public final class EstimateDefaults {
}
