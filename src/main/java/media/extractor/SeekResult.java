package media.extractor;

import com.google.android.exoplayer2.C;

/**
 * One step of a seek. type 0: the target is at position; -1: the target is before timeUs at
 * position (lower the ceiling); -2: the target is after timeUs at position (raise the floor); -3:
 * nothing found.
 */
public final class SeekResult {
    public static final SeekResult NOT_FOUND = new SeekResult(-3, C.TIME_UNSET, -1);

    public final int type;
    public final long timeUs;
    public final long position;

    public SeekResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }
}
