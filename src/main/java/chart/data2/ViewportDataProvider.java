package chart.data2;

import app.chart.data.BarLineScatterCandleBubbleData;

/**
 * Data provider for views that show a visible range of their data, e.g. charts.
 */
public interface ViewportDataProvider extends ChartDataProvider {
    /**
     * Lowest and highest x values currently visible.
     */
    float getLowestVisibleX();
    float getHighestVisibleX();
    /**
     * Narrows getData() to bar, line, scatter, candle or bubble data.
     */
    BarLineScatterCandleBubbleData getData();
}
