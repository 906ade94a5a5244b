/*
 * Abstract subclass of base.Holder that adds nothing beyond a public no-argument constructor.
 */
package app.path;

public abstract class TimelineHolder extends base.Holder {

    public TimelineHolder() {
    }
}
