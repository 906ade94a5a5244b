package media.extractor;

import java.io.IOException;

/** Finds, from the input's current position, where a target time lies; a binary search seek asks it in turn. */
public interface Seeker {
    SeekResult seek(ExtractorInput extractorInput, long targetTime) throws IOException;

    /** Called once a seek has ended, so a seeker can drop what it peeked. */
    default void onSeekFinished() {
    }
}
