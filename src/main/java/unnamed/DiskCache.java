package unnamed;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/** A cache on disk: each key has valueCount values, stored as files in directory. */
public final class DiskCache implements Closeable {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** The entries, least recently used first, and the bytes they hold. */
    public final LinkedHashMap<String, DiskCacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public long maxSize = Long.MAX_VALUE;
    /** Appends to the journal; null once closed. */
    public Writer journalWriter;
    /** Journal lines that a rebuild would drop. */
    public int redundantOpCount;

    /** Removes the least recently used entries that no one edits until the cache fits maxSize. */
    public void trimToSize() {
        for (String key : lruEntries.keySet().toArray(new String[0])) {
            if (size <= maxSize) {
                return;
            }
            DiskCacheEntry entry = lruEntries.get(key);
            if (entry.currentEditor == null) {
                for (int i = 0; i < valueCount; i++) {
                    entry.cleanFiles[i].delete();
                    size -= entry.lengths[i];
                    entry.lengths[i] = 0;
                }
                lruEntries.remove(key);
                redundantOpCount++;
                write("REMOVE " + key + "\n");
            }
        }
    }

    /** True when the journal holds at least 2000 dropped lines, and as many as entries. */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    /** Writes a new journal with one line an entry, and appends to it from then on. */
    public void rebuildJournal() {
        try {
            if (journalWriter != null) {
                journalWriter.close();
            }
            File temporary = new File(directory, "journal.tmp");
            try (Writer writer = open(temporary, false)) {
                writer.write("libcore.io.DiskLruCache\n1\n1\n" + valueCount + "\n\n");
                for (DiskCacheEntry entry : lruEntries.values()) {
                    writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + "\n"
                            : "CLEAN " + entry.key + entry.getLengths() + "\n");
                }
            }
            File journal = new File(directory, "journal");
            if (!temporary.renameTo(journal)) {
                throw new IOException("Cannot replace " + journal);
            }
            journalWriter = open(journal, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Writer open(File file, boolean append) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.US_ASCII));
    }

    private void write(String line) {
        try {
            journalWriter.write(line);
            journalWriter.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
            journalWriter = null;
        }
    }
}
