package media.extractor;

/** Holds one position (a byte offset or a sample number) that a reader hands back to its caller. */
public final class PositionHolder {
    public long position;
}
