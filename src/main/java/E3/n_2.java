package E3;

/** A stream that can't be sought: every seek goes back to the start. */
public class n_2 implements s_2 {
    private final long durationUs;
    private final r_2 startPoints;

    public n_2(long durationUs) {
        this(durationUs, 0L);
    }

    public n_2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPoints = new r_2(new t_2(0L, startPosition));
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public r_2 getSeekPoints(long timeUs) {
        return startPoints;
    }
}
