package render;

import android.graphics.Paint;
import android.text.TextPaint;

import app.path.TimelineItem;

/**
 * How the timeline's texts are painted: one shared paint, and an optional outline (enabled) that
 * widens each text by rightSpace, or a shadow (leftEnabled) that widens it by leftSpace.
 */
public final class TextLayout {
    public boolean enabled;
    public boolean leftEnabled;
    public float leftSpace;
    public float rightSpace;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** The paint for item's text; outline is whether it is about to draw the outline pass. */
    public TextPaint obtainPaint(TimelineItem item, boolean outline) {
        paint.setStyle(outline && enabled ? Paint.Style.STROKE : Paint.Style.FILL);
        return paint;
    }

    /** Sets paint up for the outline pass (apply true) or back for the fill pass. */
    public void applyPaint(TimelineItem item, TextPaint paint, boolean apply) {
        if (apply) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(rightSpace);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
        }
    }
}
