package app.media.seek;

import E3.n_2;

public final class UnseekableSeekMap extends n_2 implements DataEndSeekMap {


    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }

    @Override
    public long getTimeUs(long position) {
        // Every position maps to time 0.
        return 0;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
