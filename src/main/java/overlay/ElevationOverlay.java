package overlay;

/** Whether a drawable tints itself by the elevation of the views it sits in. */
public final class ElevationOverlay {
    public boolean enabled;
}
