package app.chart.data;

/**
 * Chart data of the kinds drawn against x and y axes: bar, line, scatter, candle and bubble data.
 */
public abstract class BarLineScatterCandleBubbleData extends ChartData {
}
