package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no registry serves: only the label positions this app's axis names. */
public final class XAxis {

    private XAxis() {
    }

    /** Where the x labels sit relative to the chart. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
