package unnamed;

/** How the map view is hosted: a texture view or a surface view. */
public enum MapType {
    TEXTURE,
    SURFACE
}
