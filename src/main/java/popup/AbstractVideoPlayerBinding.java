package popup;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.util.List;

import encode.DecodeOptions;

/**
 * The two roles a typed handler plays beside its callbacks: a subtitle track's timed cue lists
 * (event times ascending, in microseconds) and the disk-cache encoder of a decoded drawable.
 */
public interface AbstractVideoPlayerBinding {
    /** The cues shown at timeUs; empty before the first event. */
    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    /** The index of the first event after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    /** Whether the cache keeps the source data or the transformed resource. */
    EncodeStrategy getEncodeStrategy(DecodeOptions options);

    /** Writes data to file; false when writing failed. */
    boolean encode(Object data, File file, DecodeOptions options);
}
