/*
 * Shared state for chart axes: fixed grid and axis-line styling, the label values in entries, the
 * computed min, max and range, and a decimal label formatter built on demand. computeAxis turns
 * the data extremes into axis bounds. getLongestLabel formats every entry through
 * getValueFormatter, so a subclass can measure how wide its labels get.
 */
package chart.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.text.DecimalFormat;
import java.util.ArrayList;

import formatter.DecimalLabelFormatter;
import formatter.LabelFormatter;
import utils.ChartUtils;

public abstract class ChartAxisBase extends ComponentBase {
    public final ArrayList limitLines;
    public final int gridColor = Color.GRAY;
    public final float gridWidth = 1f;
    public final int axisLineColor = Color.GRAY;
    public final float axisLineWidth = 1f;
    public float[] entries = new float[]{};
    public final int labelCount = 6;
    public final float granularity = 1f;
    public final boolean drawLabelsAtEdges = false;
    public final boolean drawGridLines = true;
    public final boolean drawAxisLine = true;
    public final boolean drawLabels = true;
    public final DashPathEffect gridDashPathEffect = null;
    public final boolean drawAxisLabels = true;
    public LabelFormatter valueFormatter;
    public final boolean customAxisMin = false;
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;
    public float axisRange = 0f;
    public int decimalDigits;
    public int maxLabelCount;



    public ChartAxisBase() {
        // The offsets are reset here in pixels, replacing the raw 5 values that ComponentBase
        // sets.
        textSize = ChartUtils.dpToPx(10f);
        xOffset = ChartUtils.dpToPx(5f);
        yOffset = ChartUtils.dpToPx(5f);
        limitLines = new ArrayList<>();
    }

    public void computeAxis(float stacksMin, float stacksMax) {
        // calculate axis range (min / max) according to provided data
        float min = this.customAxisMin ? this.axisMinimum : stacksMin - 0;
        float max = stacksMax + 0;
        float range = Math.abs(max - min);
        // Equal extremes are widened by one in each direction so the range is never zero;
        // computeAxis(5, 5) gives 4 to 6 with a range of 2.
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
        }

        this.axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(axisMaximum - this.axisMinimum);
    }

    public final String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < entries.length; i++) {
            String text = (i >= 0 && i < entries.length) ? getValueFormatter().format(entries[i]) : "";
            // Null texts are skipped and ties keep the earlier label; with no entries the result
            // is an empty string.
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    /**
     * Returns the formatter used for formatting the axis labels.
     */
    public final LabelFormatter getValueFormatter() {
        // The formatter is rebuilt when it is unset, or when a DecimalLabelFormatter's digits no
        // longer match decimalDigits; a formatter of any other type is kept as is.
        if (valueFormatter == null || (valueFormatter instanceof DecimalLabelFormatter) &&
                ((DecimalLabelFormatter) valueFormatter).digits != decimalDigits) {
            int digits = decimalDigits;
            DecimalLabelFormatter formatter = new DecimalLabelFormatter();
            formatter.digits = digits;
            StringBuffer b = new StringBuffer();
            // The digits become the fraction part: 2 gives the pattern ###,###,###,##0.00, while 0
            // leaves no decimal point at all.
            for (int i = 0; i < digits; i++) {
                if (i == 0)
                    b.append(".");
                b.append("0");
            }
            String pattern = "###,###,###,##0" + b.toString();
            formatter.decimalFormat = new DecimalFormat(pattern);
            valueFormatter = formatter;
        }
        return valueFormatter;
    }
}
