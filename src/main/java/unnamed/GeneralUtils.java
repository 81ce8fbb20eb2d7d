/*
 * Static helpers for several unrelated jobs: asking SNTP servers for a clock offset, loading and
 * caching themed color state lists, checking color strings and formatting messages, testing
 * whether a stored preference decrypts under an AES-GCM key, copying collections into arrays, and
 * starting or completing coroutines. getSntpClockOffset builds and parses the 48-byte SNTP packet
 * itself, and readNtpTimestamp and readUint32BE decode the reply fields. getColorStateList shares
 * a lock-guarded cache held in ResourcesCompatCache. decryptStoredValue gets its input from
 * findSharedPrefValue, and formatTemplate renders its arguments through safeToString. sneakyThrow
 * lets several methods rethrow checked throwables unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.lang.reflect.Array;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class GeneralUtils {
    public static boolean sntpInitialized = false;
    /**
     * Shared zero-length result for empty collections, so toObjectArray allocates nothing in that
     * case.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static long lastSntpOffset = 0L;
    public static final Object timeLock = new Object();
    public static final Object timeCacheLock = new Object();
    /** The SNTP server that getSntpClockOffset asks, and its port. */
    public static String sntpHost = "time.android.com";
    public static int sntpPort = 123;

    // Asks the SNTP servers behind sntpHost (time.android.com unless set) and returns the server time minus the elapsed realtime.
    public static long getSntpClockOffset() {
        // Any throwable, including the checked IOException from the lookup or the socket, is
        // rethrown unchanged through sneakyThrow, so callers get the original exception without a
        // throws clause.
        try {
            long responseElapsed;
            long responseTime;
            long offset;
            // Try-with-resources closes the socket whether a reply arrives or every attempt fails.
            try (DatagramSocket socket = new DatagramSocket()) {
                // the lock is only taken and released around the timeout setup
                synchronized (timeCacheLock) {
                }
                // Each receive waits at most 1000 ms before a SocketTimeoutException moves the
                // loop on to the next address.
                socket.setSoTimeout(1000);
                synchronized (timeCacheLock) {
                }
                // The host's addresses are tried in turn. Only a timeout advances to the next one;
                // any other IOException from send or receive escapes at once.
                InetAddress[] addresses = InetAddress.getAllByName(sntpHost);
                int count = addresses.length;
                Throwable failure = null;
                int index = 0;
                int timeouts = 0;
                while (true) {
                    // Running past the last address rethrows the first timeout, with the later
                    // timeouts attached to it as suppressed exceptions.
                    if (index >= count) {
                        failure.getClass();
                        throw failure;
                    }
                    InetAddress address = addresses[index];
                    // The same buffer receives the reply, so the reply's fields replace the
                    // request's before they are read below.
                    byte[] buffer = new byte[48];
                    DatagramPacket request = new DatagramPacket(buffer, 48, address, sntpPort);
                    buffer[0] = (byte) 27;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wall clock goes into the packet, while elapsedRealtime, which clock
                    // adjustments don't change, times the round trip.
                    long startTime = SystemClock.elapsedRealtime();
                    if (currentTimeMillis == 0L) {
                        Arrays.fill(buffer, 40, 48, (byte) 0);
                    } else {
                        // Transmit timestamp in bytes 40-47: Unix seconds moved to the NTP era in
                        // bytes 40-43, and the millisecond remainder as a 32-bit binary fraction
                        // in bytes 44-46. For example, 1234 ms gives seconds 1 and fraction 234 *
                        // 2^32 / 1000 = 1005022347.
                        long seconds = currentTimeMillis / 1000L;
                        long ntpSeconds = seconds + 2208988800L;
                        buffer[40] = (byte) (ntpSeconds >> 24);
                        buffer[41] = (byte) (ntpSeconds >> 16);
                        buffer[42] = (byte) (ntpSeconds >> 8);
                        buffer[43] = (byte) ntpSeconds;
                        long fraction = (currentTimeMillis - seconds * 1000L) * 4294967296L / 1000L;
                        buffer[44] = (byte) (fraction >> 24);
                        buffer[45] = (byte) (fraction >> 16);
                        buffer[46] = (byte) (fraction >> 8);
                        // The last byte of the fraction is random, not the low byte of the
                        // computed fraction.
                        buffer[47] = (byte) (Math.random() * 255.0);
                    }
                    socket.send(request);
                    DatagramPacket response = new DatagramPacket(buffer, 48);
                    try {
                        socket.receive(response);
                    } catch (SocketTimeoutException e) {
                        if (failure == null) {
                            failure = e;
                        } else {
                            failure.addSuppressed(e);
                        }
                        int nextTimeouts = timeouts + 1;
                        // The test uses the count from before this timeout, so the 11th timeout
                        // throws even if addresses remain.
                        if (timeouts >= 10) {
                            failure.getClass();
                            throw failure;
                        }
                        index++;
                        timeouts = nextTimeouts;
                        continue;
                    }
                    responseElapsed = SystemClock.elapsedRealtime();
                    // Client wall time at the reply, equal to the send time plus the measured
                    // round trip: a send at 1000 with a 210 ms round trip gives 1210.
                    responseTime = responseElapsed - startTime + currentTimeMillis;
                    byte header = buffer[0];
                    byte mode = (byte) (header & 7);
                    int stratum = buffer[1] & 0xff;
                    // The originate, receive and transmit timestamps come from the server's reply
                    // at bytes 24, 32 and 40, in Unix milliseconds.
                    long originateTime = readNtpTimestamp(24, buffer);
                    long receiveTime = readNtpTimestamp(32, buffer);
                    long transmitTime = readNtpTimestamp(40, buffer);
                    // Checks run in this order: leap indicator 3 (unsynchronized), then mode must
                    // be 4 or 5, then stratum must be 1 to 15, then the transmit time must be
                    // nonzero. A failing reply goes to throwIoException with its reason and is not
                    // retried on another address.
                    if ((byte) (header >> 6 & 3) != 3) {
                        if (mode != 4 && mode != 5) {
                            MultiRoleAdapter.throwIoException(StringConcat.prefixed(mode, "SNTP: Untrusted mode: "));
                        } else if (stratum != 0 && stratum <= 15) {
                            if (transmitTime == 0L) {
                                MultiRoleAdapter.throwIoException("SNTP: Zero transmitTime");
                            }
                        } else {
                            MultiRoleAdapter.throwIoException(StringConcat.prefixed(stratum, "SNTP: Untrusted stratum: "));
                        }
                    } else {
                        MultiRoleAdapter.throwIoException("SNTP: Unsynchronized server");
                    }
                    // SNTP offset ((receive - originate) + (transmit - responseTime)) / 2. With
                    // originate 1000, receive 1600, transmit 1610 and responseTime 1210, this
                    // gives (600 + 400) / 2 = 500.
                    offset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L;
                    break;
                }
            }
            // Adding this value to a later elapsedRealtime gives an estimate of server time at
            // that moment.
            return responseTime + offset - responseElapsed;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Converts the 64-bit NTP timestamp at the offset to Unix milliseconds.
    public static long readNtpTimestamp(int offset, byte[] buffer) {
        long seconds = readUint32BE(offset, buffer);
        long fraction = readUint32BE(offset + 4, buffer);
        // An all-zero timestamp stays 0 rather than becoming a large negative time. Otherwise the
        // seconds move to the Unix era and the fraction scales to milliseconds: seconds 2208988801
        // with fraction 2^31 gives 1000 + 500 = 1500.
        return (seconds == 0 && fraction == 0) ? 0 : (((seconds - 2208988800L) * 1000) + ((fraction * 1000) / 4294967296L));
    }

    // Reads four bytes at the offset as an unsigned big-endian number.
    public static long readUint32BE(int offset, byte[] buffer) {
        int byte0 = buffer[offset];
        int byte1 = buffer[offset + 1];
        int byte2 = buffer[offset + 2];
        int byte3 = buffer[offset + 3];
        // A byte with the high bit set becomes its unsigned value through (b & 0x7f) + 128, so -1
        // (0xFF) counts as 255. The sum therefore runs from 0 to 2^32 - 1 and never sign-extends;
        // bytes 00 00 01 00 give 256.
        return ((long) ((byte0 & 0x80) == 0x80 ? (byte0 & 0x7f) + 128 : byte0) << 24)
                + ((long) ((byte1 & 0x80) == 0x80 ? (byte1 & 0x7f) + 128 : byte1) << 16)
                + ((long) ((byte2 & 0x80) == 0x80 ? (byte2 & 0x7f) + 128 : byte2) << 8)
                + ((byte3 & 0x80) == 0x80 ? (byte3 & 0x7f) + 128 : byte3);
    }

    /**
     * Gets a themed ColorStateList from a cache keyed by Resources and Theme. On a miss it
     * inflates the XML itself when it can, and otherwise asks Resources.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
        ColorStateList cached = null;
        // Lookup and insertion each hold cacheLock, but inflation runs between them without the
        // lock.
        synchronized (ResourcesCompatCache.cacheLock) {
            SparseArray entries = (SparseArray) ResourcesCompatCache.colorStateLists.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(id);
                if (entry != null) {
                    // An entry is reused only if the configuration is unchanged and it was built
                    // for the same theme, where hash 0 stands for no theme. Any other entry is
                    // removed so that a fresh result takes its place.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))) {
                        cached = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // The TypedValue kept in typedValueHolder is reused, and created only on first use.
        TypedValue typedValue = (TypedValue) ResourcesCompatCache.typedValueHolder.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            ResourcesCompatCache.typedValueHolder.set(typedValue);
        }
        // resolveRefs is true, so references are followed and the type reflects the final value.
        resources.getValue(id, typedValue, true);
        int type = typedValue.type;
        ColorStateList inflated = null;
        // plain color values are left to the framework
        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            // Non-color types, such as a selector XML, are parsed by ColorStateListInflater
            // against the theme. A parse failure is logged and leaves inflated null.
            XmlResourceParser xml = resources.getXml(id);
            try {
                inflated = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception exception) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception);
            }
        }
        // Only results inflated here are cached; the framework's fallback result is not stored.
        if (inflated != null) {
            synchronized (ResourcesCompatCache.cacheLock) {
                WeakHashMap cache = ResourcesCompatCache.colorStateLists;
                SparseArray entries = (SparseArray) cache.get(cacheKey);
                if (entries == null) {
                    entries = new SparseArray();
                    cache.put(cacheKey, entries);
                }
                // The entry records the configuration and theme that the reuse check compares on
                // later lookups.
                entries.append(id, new ColorStateListCacheEntry(inflated, cacheKey.resources.getConfiguration(), theme));
            }
            return inflated;
        }
        // Color ints and failed inflations come from Resources.getColorStateList with the theme.
        return resources.getColorStateList(id, theme);
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }

    /**
     * Returns an error message for a malformed hex color under a key ending in "-color", or null
     * when the value passes or is not checked.
     */
    public static String validateColorValue(String key, Object value) {
        if (!key.endsWith("-color") || !(value instanceof String)) {
            return null;
        }
        // Spaces are removed first, and only values starting with '#' are checked, so "red"
        // passes. "# ff 00 aa" becomes "#ff00aa", six hex digits, which is valid. "#12345" has
        // five digits and yields the message, which quotes the original value.
        String replace = ((String) value).replace(" ", "");
        if (replace.startsWith("#")) {
            int digits = replace.length() - 1;
            boolean valid = digits == 3 || digits == 4 || digits == 6 || digits == 8;
            for (int i = 1; valid && i < replace.length(); i++) {
                char c = Character.toLowerCase(replace.charAt(i));
                valid = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f');
            }
            if (!valid) {
                return "Could not parse color from value '" + value + "'.";
            }
        }
        return null;
    }

    /**
     * True only when neither argument is NaN or infinite.
     */
    public static boolean areFinite(double a, double b) {
        if (Double.isNaN(a) || Double.isInfinite(a) || Double.isNaN(b) || Double.isInfinite(b)) {
            return false;
        }
        return true;
    }

    // Returns whether the stored value (12-byte IV followed by the ciphertext) decrypts with the given AES key.
    public static boolean decryptStoredValue(Context context, String prefsName, String keyPart, byte[] key) {
        // Takes the first string value whose key contains keyPart; which matching key wins depends on
        // the map's iteration order.
        String storedValue = findSharedPrefValue(context, prefsName, keyPart);
        if (storedValue != null) {
            byte[] decoded;
            try {
                // Malformed Base64 yields false instead of throwing.
                decoded = Base64.decode(storedValue, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return false;
            }
            // A value of 12 bytes or fewer is an IV with no ciphertext, so the method returns
            // false.
            if (decoded.length > 12) {
                try {
                    byte[] iv = Arrays.copyOfRange(decoded, 0, 12);
                    byte[] cipherText = Arrays.copyOfRange(decoded, 12, decoded.length);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // The GCM tag is 128 bits, and doFinal checks it. A wrong key or altered data
                    // throws and gives false; the plaintext is discarded.
                    GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                    // A key that is not 16, 24 or 32 bytes long makes init throw, which also gives
                    // false.
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), spec);
                    cipher.doFinal(cipherText);
                    return true;
                } catch (Throwable e) {
                    // VirtualMachineErrors such as OutOfMemoryError are rethrown rather than
                    // reported as a failed decryption.
                    if (e instanceof VirtualMachineError) {
                        throw (VirtualMachineError) e;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    public static String geoJsonSourceError(String sourceId, String feature, boolean cluster) {
        // The cluster flag decides whether "clustered " is passed between the fixed text and
        // "GeoJSON sources.".
        return TextConcat.appendAndBuild(new StringBuilder("Source '").append(sourceId).append("' is not a GeoJSON source. ").append(feature)
                .append(" only applies to "), cluster ? "clustered " : "", "GeoJSON sources.");
    }

    public static String findSharedPrefValue(Context context, String prefsName, String keyPart) {
        // Non-string values are skipped and keys match by substring.
        for (Map.Entry entry : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                if (((String) entry.getKey()).contains(keyPart)) {
                    return (String) entry.getValue();
                }
            }
        }
        // Returns null when no string entry's key contains keyPart.
        return null;
    }

    /**
     * Each set bit maps to an item in a fixed order: bit 1 to 1, bit 4 to 2, bit 2 to 3. So flags
     * 6 gives items [2, 3], which are rendered through ItemTransform(8), joined with " OR " and
     * wrapped in "( " and " )".
     */
    public static String describeFlags(int flags) {
        ArrayList items = new ArrayList();
        if (hasFlag(flags, 1)) {
            items.add(1);
        }
        if (hasFlag(flags, 4)) {
            items.add(2);
        }
        if (hasFlag(flags, 2)) {
            items.add(3);
        }
        return TextConcat.concat("( ", CollectionText.joinToString(items, " OR ", null, null, new ItemTransform(8), 30), " )");
    }

    public static boolean hasFlag(int flags, int theBit) {
        // Every bit of theBit must be set: flags 6 with theBit 4 is true, but with theBit 5 it is
        // false, and theBit 0 is always true.
        return (flags & theBit) == theBit;
    }

    /**
     * Fills each "%s" in order with the next argument. Leftover arguments are appended as " [a,
     * b]" and leftover placeholders stay literal: ("x %s", 1, 2, 3) gives "x 1 [2, 3]", and ("a %s
     * b %s", 1) gives "a 1 b %s".
     */
    public static String formatTemplate(String template, Object... args) {
        int i = 0;
        int length = args.length;
        // The capacity guesses 16 characters per argument.
        StringBuilder stringBuilder = new StringBuilder(template.length() + (length * 16));
        int templateStart = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            stringBuilder.append(template, templateStart, placeholderStart);
            stringBuilder.append(safeToString(args[i]));
            // Moves past the two-character placeholder so that the next search starts after it.
            templateStart = placeholderStart + 2;
            i++;
        }
        stringBuilder.append(template, templateStart, template.length());
        if (i < args.length) {
            String separator = " [";
            while (i < args.length) {
                stringBuilder.append(separator);
                stringBuilder.append(safeToString(args[i]));
                i++;
                separator = ", ";
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * The exception from toString never escapes. Null gives "null", and a throwing toString gives
     * "<ClassName@hexIdentityHash threw ExceptionClass>" after a warning carrying the exception is
     * logged.
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            String identity = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length())
                    .append(name).append("@").append(hexString).toString();
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(identity), e);
            String exceptionName = e.getClass().getName();
            StringBuilder stringBuilder = new StringBuilder(identity.length() + 8 + exceptionName.length() + 1);
            stringBuilder.append("<").append(identity).append(" threw ").append(exceptionName).append(">");
            return stringBuilder.toString();
        }
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        // A null other context fails here with NullPointerException.
        other.getClass();
        if (other == EmptyCoroutineContext.INSTANCE) {
            return context;
        }
        // The fold starts from context and visits each element of other with ContextFoldStep(1).
        // An empty other skips the fold and returns context unchanged.
        return (CoroutineContext) other.fold(context, new ContextFoldStep(1));
    }

    /**
     * Runs block with (receiver, scope) and turns its outcome into the scope's completion state, or
     * the suspension marker.
     */
    public static final Object runSuspendingBlock(ScopedCoroutine scope, ScopedCoroutine receiver, Function2 block) {
        try {
            StateMarker waitingMarker = CompletionMarkers.COMPLETING_WAITING;
            Object state;
            try {
                // Confirms that block takes two arguments before the unchecked invoke.
                Checks.checkFunctionArity(2, block);
                state = block.invoke(receiver, scope);
            } catch (WrappedException e) {
                Throwable cause = e.original;
                FailedState failed = new FailedState(cause, false);
                while (true) {
                    Object next = scope.tryMakeCompleting(JobStateAccess.STATE.get(scope), failed);
                    if (next != CompletionMarkers.ALREADY_COMPLETING && next != waitingMarker) {
                        if (next == CompletionMarkers.COMPLETING_RETRY) {
                            continue;
                        }
                        scope.afterCompletion(next);
                    }
                    throw cause;
                }
            } catch (Throwable th) {
                // Any other throwable becomes a FailedState and is completed like a normal result
                // below.
                state = new FailedState(th, false);
            }
            Object result;
            // A suspended block is returned as is, and completion happens when it later resumes.
            if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                result = scope.makeCompletingOnce(state);
                // If completion has to wait, the caller sees COROUTINE_SUSPENDED.
                if (result == waitingMarker) {
                    result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                } else {
                    // A failed final state is thrown rather than returned.
                    if (result instanceof FailedState) {
                        throw ((FailedState) result).cause;
                    }
                    IncompleteStateBox box;
                    if (result instanceof IncompleteStateBox) {
                        box = (IncompleteStateBox) result;
                    } else {
                        box = null;
                    }
                    // A box is unwrapped to its state when that state is non-null; otherwise the
                    // box itself is returned.
                    if (box != null) {
                        IncompleteState incomplete = box.state;
                        if (incomplete != null) {
                            result = incomplete;
                        }
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final long encodeLongTag(long value) {
        DurationCompanion.INSTANCE.getClass();
        int flags = DurationFlags.value;
        // Returns value * 2 + 1, so the low bit is always 1 and value sits in the upper 63 bits: 5
        // becomes 11. The shift drops the top bit of value.
        return (value << 1) + 1L;
    }

    /**
     * Copies by iterating instead of trusting size(), so the array still has the exact length if
     * the iterator yields fewer or more elements than size() reported.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_OBJECTS;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_OBJECTS;
        }
        Object[] array = new Object[size];
        int i = 0;
        while (true) {
            int nextIndex = i + 1;
            array[i] = it.next();
            if (nextIndex >= array.length) {
                if (!it.hasNext()) {
                    return array;
                }
                // Grows by about 1.5 times: nextIndex 4 gives 13 >>> 1 = 6. A result no larger
                // than nextIndex signals overflow and is replaced by the cap 2147483645, and at
                // the cap OutOfMemoryError is thrown.
                int newSize = (nextIndex * 3) + 1 >>> 1;
                if (newSize <= nextIndex) {
                    newSize = 2147483645;
                    if (nextIndex >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                array = Arrays.copyOf(array, newSize);
            } else if (!it.hasNext()) {
                // When there are fewer elements than size(), the array is trimmed to the count
                // actually read.
                return Arrays.copyOf(array, nextIndex);
            }
            i = nextIndex;
        }
    }

    /**
     * Fills array when large enough, else a new array of its component type, following the
     * Collection.toArray(T[]) contract.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int i = 0;
        int size = collection.size();
        if (size == 0) {
            // For an empty collection, array[0] is set to null when there is room, and the
            // caller's array is returned.
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Iterator it = collection.iterator();
        if (it.hasNext()) {
            Object[] target;
            if (size <= array.length) {
                target = array;
            } else {
                // When array is too small, a new array of the same component type and size()
                // length is made: a String[0] argument with three elements gives a new String[3].
                Object newInstance = Array.newInstance(array.getClass().getComponentType(), size);
                newInstance.getClass();
                target = (Object[]) newInstance;
            }
            while (true) {
                int nextIndex = i + 1;
                target[i] = it.next();
                if (nextIndex >= target.length) {
                    if (!it.hasNext()) {
                        return target;
                    }
                    // Grows the same way as in toObjectArray, with the same cap and
                    // OutOfMemoryError.
                    int newSize = (nextIndex * 3) + 1 >>> 1;
                    if (newSize <= nextIndex) {
                        newSize = 2147483645;
                        if (nextIndex >= 2147483645) {
                            throw new OutOfMemoryError();
                        }
                    }
                    target = Arrays.copyOf(target, newSize);
                } else if (!it.hasNext()) {
                    // When the caller's array had room, the slot after the last element is set to
                    // null, as the contract asks. A newly made array is trimmed instead.
                    if (target == array) {
                        array[nextIndex] = null;
                        return array;
                    }
                    return Arrays.copyOf(target, nextIndex);
                }
                i = nextIndex;
            }
        } else if (array.length > 0) {
            // Reached when size() was nonzero but the iterator yields nothing.
            array[0] = null;
        }
        return array;
    }

    /**
     * Rethrows any Throwable, checked or not, without a throws clause, because the cast to T is
     * erased at runtime. The RuntimeException return type lets callers write throw sneakyThrow(e);
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Unwraps a WrappedException, fails continuation with it, then rethrows it; never returns
     * normally.
     */
    public static final void resumeWithException(Continuation continuation, Throwable th) {
        try {
            if (th instanceof WrappedException) {
                th = ((WrappedException) th).original;
            }
            // The continuation receives a failed Result holding the unwrapped throwable.
            continuation.resumeWith(kotlin.ResultKt.createFailure(th));
            // This throw, or any exception from resumeWith, is caught below and passed through
            // sneakyThrow, so checked throwables leave without a declaration.
            throw th;
        } catch (Throwable thrown) {
            throw GeneralUtils.sneakyThrow(thrown);
        }
    }

    public static final void startCoroutine(Function2 block, Continuation receiver, Continuation completion) {
        try {
            // Creates the coroutine from block with receiver and completion, wraps it with the
            // context's interceptor, and starts it by resuming with Unit.
            DispatchedResumer.resumeCancellableWith(Unit.INSTANCE, IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)));
            return;
        } catch (Throwable th) {
            // Any failure while creating or starting the coroutine goes to completion and is
            // rethrown. resumeWithException always throws, so the throw null after it is never
            // reached.
            GeneralUtils.resumeWithException(completion, th);
            throw null;
        }
    }

    public static FlowStream createChannelFlow(FlowFuser flow, CoroutineContext context, int capacity, OverflowStrategy overflow, int defaults) {
        // The bits of defaults select default arguments: bit 1 sets context to
        // EmptyCoroutineContext, bit 2 sets capacity to -3, and bit 4 sets overflow to SUSPEND.
        // For example, defaults 6 keeps the given context but overrides the other two.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            capacity = -3;
        }
        if ((defaults & 4) != 0) {
            overflow = OverflowStrategy.SUSPEND;
        }
        return flow.fuse(context, capacity, overflow);
    }
}
