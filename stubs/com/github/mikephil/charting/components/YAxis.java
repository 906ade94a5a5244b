package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry serves: only the kinds this app's axis and data name. */
public final class YAxis {

    private YAxis() {
    }

    /** The side whose axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Whether the y labels are drawn outside or inside the plot area. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
