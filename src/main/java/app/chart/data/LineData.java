package app.chart.data;

/**
 * The data of a line chart.
 */
public abstract class LineData extends BarLineScatterCandleBubbleData {
}
