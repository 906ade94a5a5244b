package chart.components;

import com.github.mikephil.charting.components.Legend;

/**
 * Mutable holder for one legend item's form, size, color and label.
 */
public final class LegendEntry {

    public Legend.LegendForm form;

    public float formSize;

    /// the text of the legend form
    public String label;

    public int formColor;

    public float formLineWidth;
}
