package media;

/** The empty buffer a reader is pointed at when it has nothing to hold, so no old bytes are read again. */
public final class PacketPadding {
    public static final byte[] BYTES = new byte[0];

    private PacketPadding() {
    }
}
