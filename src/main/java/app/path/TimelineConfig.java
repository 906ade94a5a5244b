/*
 * Timing settings for items. The constructor sets duration and delay to the same value and scale
 * to 1.
 */
package app.path;

public final class TimelineConfig implements Cloneable {

    public long duration;
    public long delay;
    public float scale;

    public TimelineConfig(long v) {
        this.scale = 1.0f;
        this.duration = v;
        this.delay = v;
    }
}
