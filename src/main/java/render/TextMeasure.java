package render;

import android.graphics.Paint;
import android.text.TextPaint;

/** Measures text for the timeline's items. */
public final class TextMeasure {

    private TextMeasure() {
    }

    /** The height of one line in paint's font: from the ascent to the descent. */
    public static float measureFontHeight(TextPaint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
