/*
 * Holds one DiskCache key's per-value file paths and byte lengths, built from the cache's
 * directory and value count.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public final File[] cleanFiles;
    public final DiskCache cache;
    public Handle currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        File directory = cache.directory;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // Each index i gets a clean file "key.i" and a dirty file "key.i.tmp". For key "a" with
        // two values this gives a.0, a.0.tmp, a.1 and a.1.tmp. setLength cuts the builder back to
        // "key." before the next index.
        StringBuilder builder = new StringBuilder(key).append('.');
        int length = builder.length();
        for (int i = 0; i < valueCount; i++) {
            builder.append(i);
            this.cleanFiles[i] = new File(directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(directory, builder.toString());
            builder.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so {3, 10} gives " 3 10", and a value count of 0 gives an
     * empty string.
     */
    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        for (long fileLength : this.lengths) {
            sb.append(' ').append(fileLength);
        }
        return sb.toString();
    }
}
