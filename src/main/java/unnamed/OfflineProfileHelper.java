/*
 * Groups static helpers (a binary search for dot-joined labels in a sorted, newline-separated byte
 * block, a database file copy, HTTP protocol name encoding and parsing, and a lazily created
 * OfflineManager) with interface methods that mostly do nothing, return empty values or throw. The
 * mode field only decides whether the two logging methods write anything.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.maplibre.android.offline.OfflineManager;

public final class OfflineProfileHelper implements BufferProvider, PositionCursor, InstallDiagnostics, QueryHandler, DigestUpdater, SetupListener {
    public static OfflineProfileHelper instance;
    /**
     * 24 silences both logging methods; the no-argument constructor sets 3, which logs.
     */
    public final int mode;

    public OfflineProfileHelper() {
        this.mode = 3;

        SeqIterator companion = ImmutableSeq.DEFAULT_ITERATOR;
        RegularSeq companion2 = RegularSeq.INSTANCE;
    }

    public OfflineProfileHelper(int mode) {
        this.mode = mode;
    }

    // Binary search over newline-separated entries, matching the labels joined by '.'.
    public static final String indexOfByteStrings(ByteBlock data, ByteBlock[] byteStrings, int labelIndex) {
        ByteBlock empty = ByteBlocks.EMPTY;
        // Searches byte offsets in [low, high) and snaps each midpoint back to a line start, so
        // entries must be sorted, end with a newline (byte 10) and hold at least one byte, since
        // the end scan begins one byte past lineStart.
        int high = data.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back to the previous newline or to -1, so lineStart is the first byte of the
            // line containing mid.
            for (mid = (low + high) / 2; mid > -1 && data.byteAt(mid) != 10; mid--) {
            }
            int lineStart = mid + 1;
            int length = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + length;
                if (data.byteAt(lineEnd) == 10) {
                    break;
                }
                length++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            int dotPending = 0;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                // The key is byteStrings from labelIndex onward joined by '.' (byte 46);
                // dotPending makes the next key byte that separator, and resetting labelByteIndex
                // to -1 lets the increment bring it to 0 for the next label.
                if (dotPending != 0) {
                    labelByte = 46;
                    dotPending = 0;
                } else {
                    byte current = byteStrings[currentLabel].byteAt(labelByteIndex);
                    byte[] table = ByteArrays.SHARED;
                    labelByte = current & 0xff;
                }
                byte lineByte = data.byteAt(lineStart + lineByteIndex);
                byte[] table = ByteArrays.SHARED;
                // Bytes compare as unsigned values; a positive result means the key sorts after
                // this line.
                compareResult = labelByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // Stops when the line runs out or the last label is used up, leaving compareResult
                // 0 for the length check below.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (byteStrings[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                if (currentLabel == byteStrings.length - 1) {
                    break;
                }
                currentLabel++;
                labelByteIndex = -1;
                dotPending = 1;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On equal prefixes the shorter side sorts first; labelRemaining counts bytes left
                // in the current and later labels, without separators. Key b.c (labels a, b, c,
                // labelIndex 1) matches line b.c exactly, while line b.cd leaves lineRemaining 1
                // and labelRemaining 0, so high moves to mid.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = byteStrings[currentLabel].size() - labelByteIndex;
                currentLabel++;
                int count = byteStrings.length;
                for (; currentLabel < count; currentLabel++) {
                    labelRemaining += byteStrings[currentLabel].size();
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        // Decodes the matched line without its newline using the default text
                        // encoding.
                        return data.slice(lineStart, lineLength + lineStart).decode(TextEncodings.DEFAULT);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    public static final void copyDatabaseFile(final File src, final File dest) throws IOException {
        OfflineProfileHelper companion = OfflineManager.Companion;

        // A missing destination is created first; if creation fails the error is reported through
        // EventType.error and nothing is copied.
        if (!dest.exists() && !dest.createNewFile()) {
            EventType.error("Unable to copy database file for merge.");
            return;
        }
        FileChannel fileChannel = null;
        FileChannel inputChannel = null;

        try {
            inputChannel = new FileInputStream(src).getChannel();
            fileChannel = new FileOutputStream(dest).getChannel();
            fileChannel.transferFrom(inputChannel, 0L, inputChannel.size());
        } catch (IOException e) {
            // Rethrows as a new IOException whose message ends with the original message.
            throw new IOException(String.format("Unable to copy database file for merge. %s", Arrays.copyOf(new Object[]{e.getMessage()}, 1)));
        }
        finally {
            // Both channels are closed even on failure; either may still be null if opening
            // failed.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }

    public static ArrayList protocolNames(List protocols) {
        ArrayList filtered = new ArrayList();
        for (Object protocol : protocols) {
            // HTTP_1_0 entries are dropped; every element must be an HttpProtocol or the cast
            // throws.
            if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList(CollectionUtil.capacityFor(filtered));
        int size = filtered.size();
        int index = 0;
        while (index < size) {
            Object protocol = filtered.get(index);
            index++;
            names.add(((HttpProtocol) protocol).text);
        }
        return names;
    }

    public static byte[] encodeProtocols(List protocols) throws EOFException {
        WriteBuffer buffer = new WriteBuffer();
        ArrayList names = protocolNames(protocols);
        int size = names.size();
        int index = 0;
        while (index < size) {
            Object name = names.get(index);
            index++;
            String text = (String) name;
            // Each name is written as one byte holding its char count followed by the string; a
            // 2-character name becomes 2 then its two characters.
            buffer.writeByte(text.length());
            buffer.writeString(text);
        }
        return buffer.readBytes(buffer.size);
    }

    public static HttpProtocol parseProtocol(String protocol) {
        if (protocol.equals("http/1.0")) {
            return HttpProtocol.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return HttpProtocol.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return HttpProtocol.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return HttpProtocol.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return HttpProtocol.SPDY_3;
        }
        if (protocol.equals("quic")) {
            return HttpProtocol.QUIC;
        }
        // Checked after the exact matches, so any name starting with h3, case-sensitively, such as
        // h3-29, maps to HTTP_3.
        if (kotlin.text.StringsKt.startsWith(protocol, "h3", false)) {
            return HttpProtocol.HTTP_3;
        }
        // Unknown names are reported through EventType.error, and null is returned if that call
        // returns.
        EventType.error("Unexpected protocol: ".concat(protocol));
        return null;
    }

    @Override
    public OutputBuffer createBuffer(int size, int alignment) {
        // Ignores size and alignment and returns a new buffer on each call.
        return new DefaultOutputBuffer();
    }

    private final void clearState() {
    }

    @Override
    public void onSetup(SetupInfo setupInfo) {
    }

    private final void handleCallback(final int successCode, final Object mailbox) {
    }

    @Override
    public long getStartPosition() {
        // With next() always false, this acts as an empty cursor that has no positions to report.
        throw new NoSuchElementException();
    }

    @Override
    public long getEndPosition() {
        throw new NoSuchElementException();
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * Locks on this helper object, so only calls through the same helper are serialized while
     * creating the shared instance.
     */
    public synchronized OfflineManager getInstance(Context context) {
        OfflineManager offlineManager;
        if (OfflineManager.instance == null) {
            OfflineManager.instance = new OfflineManager(context);
        }
        offlineManager = OfflineManager.instance;
        return offlineManager;
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void runQuery(QueryParams queryParams, ResultCallback callback) {
        callback.onResult(null);
    }

    public synchronized void markReady(ReadyState state) {
        state.ready = true;
        // Wakes threads waiting on this helper's monitor; the flag is set under the same lock, so
        // a waiter rechecking it sees true.
        notifyAll();
    }

    @Override
    public void logDiagnostic() {
        switch (mode) {
            case 24:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public void logResult(int code, Object data) {
        switch (mode) {
            case 24:
                break;
            default:
                String message = "";
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must be
                // a Throwable or null for them; unlisted codes such as 9 log an empty message at
                // debug level.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) data);
                    break;
                } else {
                    Log.d("ProfileInstaller", message);
                    break;
                }
        }
    }
}
