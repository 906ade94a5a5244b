/*
 * Holds the last seen time. update stores the new time and returns the gap since the previous one,
 * which is the full value on the first call.
 */
package app.path;

public final class TimeTracker {
    public long lastTime;

    public long update(long currentTime) {
        long elapsed = currentTime - this.lastTime;
        this.lastTime = currentTime;
        return elapsed;
    }
}
