package app.render;

import app.path.MeasureContext;

/**
 * A measure context that knows the frame's size in pixels, which path items scale themselves to.
 */
public class MeasureInput implements MeasureContext {
    public int widthPx;
    public int heightPx;
}
