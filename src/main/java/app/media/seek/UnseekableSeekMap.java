/*
 * Reports a fixed duration through SeekMap.Unseekable, maps every byte position to time zero, and
 * gives no known data end.
 */
package app.media.seek;

import androidx.media3.extractor.SeekMap;

public final class UnseekableSeekMap extends SeekMap.Unseekable implements DataEndSeekMap {


    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }

    @Override
    public long getTimeUs(long position) {
        return 0;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
