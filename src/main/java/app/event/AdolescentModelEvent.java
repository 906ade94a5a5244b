package app.event;

/**
 * Posted when adolescent mode is turned on or off; the home screen then swaps its tab bar.
 */
public class AdolescentModelEvent {
    /** Whether adolescent mode is now on. */
    public boolean enabled;

    public AdolescentModelEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
