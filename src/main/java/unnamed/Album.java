package unnamed;

/**
 * One album of the media library (a MediaStore bucket) and the number of photos and videos in it.
 */
public final class Album {
    public final String id;
    public final String title;
    public final int count;

    public Album(String id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }
}
