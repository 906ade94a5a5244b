package app.path;

/** The playback time, in ms, that the timeline's items are laid out at. */
public final class PlaybackClock {
    public static long currentTime;

    private PlaybackClock() {
    }
}
