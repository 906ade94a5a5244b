package app.media.seek;

import androidx.media3.extractor.SeekMap;

public interface DataEndSeekMap extends SeekMap {

    /**
     * Returns the stream position where the data ends, or -1 if it is unknown.
     */
    long getDataEndPosition();

    /**
     * Maps a byte position to a stream time in microseconds.
     */
    long getTimeUs(long position);
}
