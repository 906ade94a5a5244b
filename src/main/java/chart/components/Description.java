/*
 * Chart description label with fixed right-aligned text, drawn at 8 dp instead of the base 10 dp.
 */
package chart.components;

import android.graphics.Paint;

import utils.ChartUtils;

public final class Description extends ComponentBase {
    public final String text = "Description Label";    // the text used in the description
    public final Paint.Align textAlign = Paint.Align.RIGHT;

    public Description() {
        textSize = ChartUtils.dpToPx(8f);
    }

}
