package app.track;

/**
 * A track choice over a fixed list of tracks, each of which may be excluded until a given time
 * (elapsed realtime, ms) after it failed to load.
 */
public abstract class BaseTrackChooser implements TrackChooser {
    public final int[] tracks;
    public final long[] excludeUntilTimes;

    public BaseTrackChooser(int[] tracks) {
        this.tracks = tracks;
        this.excludeUntilTimes = new long[tracks.length];
    }

    /** Whether the track at index is still excluded at nowMs. */
    public boolean isExcluded(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }
}
