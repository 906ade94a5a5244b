package ticker;

/**
 * A clock shown on a display while it runs: TaskRunner kind 23 updates the clock from the wall
 * time and shows its reading every 200 ms, until running turns false.
 */
public final class ProgressTicker {
    public final Clock clock;
    public final Display display;
    /** Cleared to end the loop; read from the ticking thread. */
    public volatile boolean running;

    public ProgressTicker(Clock clock, Display display) {
        this.clock = clock;
        this.display = display;
    }

    public boolean isRunning() {
        return running;
    }

    /** Time elapsed since start, in ms, as of the last update. */
    public static final class Clock {
        public final long start;
        public long current;

        public Clock(long start) {
            this.start = start;
        }

        public void update(long now) {
            current = now - start;
        }
    }

    /** Where the clock's reading is shown. */
    public interface Display {
        void show(long elapsedMs);
    }
}
