package media;

/** Watches a media item's playback; state holds the loader that drives it. */
public final class MediaMonitor {
    public final State state = new State();

    /** What the monitor watches. */
    public static final class State {
        /** The ImageLoader2 of the watched item. */
        public Object loader;
    }
}
