package chart.components;

import com.github.mikephil.charting.components.XAxis.XAxisPosition;

/**
 * Adds label rotation and position to the shared axis settings.
 */
public final class XAxis extends ChartAxisBase {

    public int labelRotationAngle;

    /**
     * the position of the x-labels relative to the chart
     */
    public XAxisPosition position;
}
