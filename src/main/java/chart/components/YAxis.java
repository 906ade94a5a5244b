/*
 * Vertical chart axis that pads its bounds above and below the data by a percentage of the data
 * range, and reports how wide its labels need to be drawn.
 */
package chart.components;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;

import utils.ChartUtils;

public final class YAxis extends ChartAxisBase {

    public final AxisDependency axisDependency;
    public final boolean drawBottomYLabelEntry = true;
    public final float spaceTop = 10f;
    public final YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    public final float spaceBottom = 10f;
    public final boolean drawTopYLabelEntry = true;
    public final float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency axis) {
        super();
        axisDependency = axis;
        yOffset = 0f;
    }

    @Override
    public void computeAxis(float stacksMin, float stacksMax) {

        float min = stacksMin;
        float max = stacksMax;

        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        // The 10 percent padding uses the range after widening: data from 0 to 100 gives -10 to
        // 110, and 5 to 5 gives 3.8 to 6.2.
        float range = Math.abs(max - min);

        // keep a custom minimum, otherwise leave space below the data
        min = customAxisMin ? axisMinimum : (min - (range / 100f) * spaceBottom);

        this.axisMinimum = min;
        this.axisMaximum = max + (range / 100f) * spaceTop;
        this.axisRange = Math.abs(this.axisMaximum - this.axisMinimum);
    }

    /**
     * Returns the minimum width in pixels this axis needs.
     */
    public float getRequiredWidth(Paint p) {
        p.setTextSize(textSize);
        String label = getLongestLabel();

        DisplayMetrics metrics = ChartUtils.displayMetrics;
        // The text width is truncated to whole pixels, then xOffset is added on both sides.
        float width = (int) p.measureText(label);
        width += xOffset * 2f;
        float max = maxWidth;

        // A finite positive maxWidth is a dp cap that is converted to pixels; the infinite default
        // or a non-positive value returns the width uncapped.
        if (max > 0.0 && max != Float.POSITIVE_INFINITY) {
            max = ChartUtils.dpToPx(max);
        }

        if (!(max > 0.0)) {
            max = width;
        }

        return Math.max(0f, Math.min(width, max));

    }
}
