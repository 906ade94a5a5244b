package shape;

import overlay.ElevationOverlay;

/** The shared state of an ElevatedDrawable: its elevation overlay and its parents' elevation. */
public final class DrawableState {
    public ElevationOverlay overlay;
    /** The sum of the elevations of the view's ancestors. */
    public float parentElevation;
}
