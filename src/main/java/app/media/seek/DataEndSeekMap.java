package app.media.seek;

import E3.s_2;

public interface DataEndSeekMap extends s_2 {

    /**
     * Returns the stream position where the data ends, or -1 if it is unknown.
     */
    long getDataEndPosition();

    /**
     * Maps a byte position to a stream time in microseconds.
     */
    long getTimeUs(long position);
}
