package text;

/** Tables for writing SHA-256 digests as hex: the digits, and a shared buffer for one digest. */
public final class HexTables {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /** Two hex characters for each of a SHA-256 digest's 32 bytes; callers lock it while in use. */
    public static final char[] buffer = new char[64];

    private HexTables() {
    }
}
