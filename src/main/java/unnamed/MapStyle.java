package unnamed;

/** The map style a map view starts with when no style URL is given. */
public enum MapStyle {
    DEFAULT
}
