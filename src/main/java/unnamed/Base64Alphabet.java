/*
 * Encodes bytes as base64 text with whichever alphabet the caller passes, and decodes text written
 * in either alphabet, both working in 24-bit groups of four 6-bit digits.
 */
package unnamed;

/**
 * Holds the standard and the URL-safe base64 alphabets (RFC 4648), and encodes and decodes with
 * them.
 */
public abstract class Base64Alphabet {
    public static final byte[] STANDARD_ALPHABET;
    public static final byte[] URL_SAFE_ALPHABET;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        STANDARD_ALPHABET =
                Utf8Bytes.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        URL_SAFE_ALPHABET = Utf8Bytes.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").data;
    }

    /** Encodes data with the alphabet, padding the last group with '='. */
    public static String encode(byte[] data, byte[] alphabet) {
        // The capacity is the exact padded length, 4 characters per started 3-byte group, so 5
        // bytes give (5+2)/3*4 = 8.
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int n = Math.min(3, data.length - i);
            int bits = (data[i] & 0xff) << 16 | (n > 1 ? (data[i + 1] & 0xff) << 8 : 0) | (n > 2 ? data[i + 2] & 0xff : 0);
            for (int j = 0; j < 4; j++) {
                // A group of n bytes yields n+1 digits and then '=' padding, so the single byte
                // 0x4D gives digits 19 and 16, which is "TQ==".
                out.append(j <= n ? (char) alphabet[bits >> (18 - 6 * j) & 0x3f] : '=');
            }
        }
        return out.toString();
    }

    /**
     * Decodes text of either alphabet; padding and whitespace at the end may be left out. Returns
     * null when the text is not base64.
     */
    public static byte[] decode(String text) {
        int end = text.length();
        // Only trailing '=' is stripped, so an '=' left inside the text fails the digit checks and
        // the method returns null.
        while (end > 0 && "= \n\r\t".indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        // end*6/8 is an upper bound on the output size, and the array is cut to outCount on
        // return.
        byte[] out = new byte[end * 6 / 8];
        int outCount = 0, bits = 0, count = 0;
        for (int i = 0; i < end; i++) {
            char c = text.charAt(i);
            int value;
            if (c >= 'A' && c <= 'Z') value = c - 'A';
            else if (c >= 'a' && c <= 'z') value = c - 'a' + 26;
            else if (c >= '0' && c <= '9') value = c - '0' + 52;
            else if (c == '+' || c == '-') value = 62;
            else if (c == '/' || c == '_') value = 63;
            else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') continue;
            else return null;
            // Bytes are read only from the low 24 bits, so older bits shifted above them do no
            // harm.
            bits = bits << 6 | value;
            if (++count % 4 == 0) {
                out[outCount++] = (byte) (bits >> 16);
                out[outCount++] = (byte) (bits >> 8);
                out[outCount++] = (byte) bits;
            }
        }
        // One leftover digit carries only 6 bits, too few for a byte, so it means invalid input.
        // Two digits give one byte, as with "TQ": 19<<6|16 = 1232 and 1232>>4 = 77 = 0x4D. Three
        // digits give two bytes.
        switch (count % 4) {
            case 1:
                return null;
            case 2:
                out[outCount++] = (byte) (bits >> 4);
                break;
            case 3:
                out[outCount++] = (byte) (bits >> 10);
                out[outCount++] = (byte) (bits >> 2);
                break;
        }
        return java.util.Arrays.copyOf(out, outCount);
    }
}
