package render;

import app.path.MeasureContext;

/** What the timeline's items are measured with: the text layout and the view that owns them. */
public final class MeasureState implements MeasureContext {
    public final TextLayout layout;
    public final Object owner;
    /** The container's width in px, which items cross and scale against. */
    public int totalWidth;

    public MeasureState(TextLayout layout, Object owner) {
        this.layout = layout;
        this.owner = owner;
    }
}
