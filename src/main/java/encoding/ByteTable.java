package encoding;

/** For each byte value, its two lower-case hex digits packed as (first << 8) | second. */
public final class ByteTable {
    public static final int[] table = new int[256];

    static {
        char[] digits = "0123456789abcdef".toCharArray();
        for (int i = 0; i < 256; i++) {
            table[i] = (digits[i >>> 4] << 8) | digits[i & 0xf];
        }
    }

    private ByteTable() {
    }
}
