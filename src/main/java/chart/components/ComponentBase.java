package chart.components;

import android.graphics.Color;

import utils.ChartUtils;

public abstract class ComponentBase {
    /**
     * flag that indicates if the axis is enabled or not
     */
    public final boolean enabled = true;
    /**
     * the offset on the x-axis, in dp
     */
    public float xOffset;
    /**
     * the offset on the y-axis, in dp
     */
    public float yOffset;
    /**
     * the text color
     */
    public final int textColor;
    /**
     * the text size
     */
    public float textSize;

    /**
     * These are defaults that subclasses overwrite after super(). ChartAxisBase converts both
     * offsets to pixels.
     */
    public ComponentBase() {
        xOffset = 5f;
        yOffset = 5f;
        textColor = Color.BLACK;
        textSize = ChartUtils.dpToPx(10f);
    }

}
