package shape;

import android.graphics.drawable.Drawable;

/** A background drawn with an elevation overlay that depends on how high its view sits. */
public abstract class ElevatedDrawable extends Drawable {
    public DrawableState state = new DrawableState();

    /** Redraws with the new elevation of the view's parents (state.parentElevation). */
    public void onElevationChanged() {
        invalidateSelf();
    }
}
