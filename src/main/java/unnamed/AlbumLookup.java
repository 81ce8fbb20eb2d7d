package unnamed;

import java.util.List;

/**
 * Finds the album chosen for backup among the albums of the library.
 */
public final class AlbumLookup {

    private AlbumLookup() {
    }

    /** The album with the id, else the album with the name, else null. */
    public static Album find(String id, String name, List<Album> albums) {
        if (id != null) {
            for (Album album : albums) {
                if (id.equals(album.id)) {
                    return album;
                }
            }
        }
        if (name != null) {
            for (Album album : albums) {
                if (name.equals(album.title)) {
                    return album;
                }
            }
        }
        return null;
    }
}
