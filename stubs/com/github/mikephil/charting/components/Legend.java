package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry serves: only the form kinds this app's legend entries name. */
public final class Legend {

    private Legend() {
    }

    /** The shape drawn beside a legend label. */
    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }
}
