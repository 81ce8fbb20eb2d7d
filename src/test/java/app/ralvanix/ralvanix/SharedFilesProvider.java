package app.ralvanix.ralvanix;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: serves local files as content://shared.files/N, as a sharing app would. A file's
 * content is handed to ContentResolver.openInputStream through Robolectric's stream registry, since
 * closing a ParcelFileDescriptor fails on JDK 17 without --add-opens; a file that is not there goes
 * to openFile, which fails as a sharing app's would.
 */
public class SharedFilesProvider extends ReadOnlyProvider {
    public static final String AUTHORITY = "shared.files";
    public static final List<File> FILES = new ArrayList<>();

    public static ArrayList<Uri> share(File... files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            FILES.add(file);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + (FILES.size() - 1));
            if (file.exists()) {
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
            uris.add(uri);
        }
        return uris;
    }

    private static File file(Uri uri) {
        return FILES.get(Integer.parseInt(uri.getLastPathSegment()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
        cursor.addRow(new Object[]{file(uri).getName()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
