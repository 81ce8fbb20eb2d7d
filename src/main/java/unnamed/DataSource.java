package unnamed;

import android.content.Context;

/**
 * The backup plug-in's source of data: the database holder that its tasks read and write.
 */
public class DataSource {
    public final Object holder;

    public DataSource(Object holder) {
        this.holder = holder;
    }

    /** The backup status, as the status call gives it. */
    public Object read(Context context) {
        return new UploadStatusLoader(this, 1).create();
    }
}
