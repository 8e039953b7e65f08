// Stands in for the tracing library's (Datadog, not served) hex string helper under the name the release build
// left it (identifiers.UnsignedId, Uuid128): writes a long as lowercase hex digits, zero-padded on the left.
package encoding;

public final class AsciiEncoder {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private AsciiEncoder() {}

    /** Writes [value] in hex into [dest] from [offset], right-aligned in [length] characters ('0' before it). */
    public static void writeLong(long value, byte[] dest, int offset, int length) {
        long rest = value;
        for (int i = offset + length - 1; i >= offset; i--) {
            dest[i] = DIGITS[(int) (rest & 0xF)];
            rest >>>= 4;
        }
    }
}
